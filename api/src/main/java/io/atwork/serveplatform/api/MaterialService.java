/*
 * Write operations on materials; add, remarks, delete and reset each return a MaterialRecord.
 */
package io.atwork.serveplatform.api;

public interface MaterialService {
    MaterialRecord materialAdd(MaterialAddRequest request);

    MaterialRecord materialRemarks(MaterialRemarksRequest request);

	MaterialRecord materialDelete(MaterialDeleteRequest request);

    MaterialRecord materialReset(MaterialResetRequest request);

}
