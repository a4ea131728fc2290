/*
 * Unchecked exception with no message or fields of its own.
 */
package io.atwork.serveplatform.api;

public class MaterialNotFoundException extends RuntimeException {
	private static final long serialVersionUID = -9157985149112628044L;
}
