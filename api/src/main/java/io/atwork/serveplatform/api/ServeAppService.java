/*
 * Write contract for applications: add, delete, and reset either the mode or the menus; each call
 * returns a ServeAppRecord.
 */
package io.atwork.serveplatform.api;

public interface ServeAppService {

    ServeAppRecord appAdd(ServeAppAddRequest request);
    
    ServeAppRecord appDelete(ServeAppDeleteRequest request);
    
    ServeAppRecord modeReset(ServeModeResetRequest request);

    ServeAppRecord menusReset(ServeMenusResetRequest request);
    
}
