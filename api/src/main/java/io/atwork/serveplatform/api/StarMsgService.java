/*
 * Star operations: star returns a String, while unstar and remarks return nothing.
 */
package io.atwork.serveplatform.api;

public interface StarMsgService {
    String star(StarMsgAddRequest request);
    void unstar(StarMsgDeleteRequest request);
    void remarks(StarMsgRemarksRequest request);
}
