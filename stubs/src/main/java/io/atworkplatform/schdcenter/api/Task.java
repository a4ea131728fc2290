package io.atworkplatform.schdcenter.api;

import java.io.Serializable;

/**
 * Stand-in for the platform's scheduling center API: a unit of work, handled by the handler
 * registered for its type.
 */
public interface Task extends Serializable {
}
