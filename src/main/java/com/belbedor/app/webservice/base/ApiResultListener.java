/*
 * Receives API outcomes. The three-argument onFailure drops the parsed error result by default, so
 * implementers need only the two-argument form.
 */
package com.belbedor.app.webservice.base;

import com.belbedor.app.enums.Enum_ApiResultStatus;

public interface ApiResultListener {
    void onSuccess(ApiResult apiResult);
    void onFailure(final Enum_ApiResultStatus errorStatus, final String errorMessage);
    default void onFailure(final Enum_ApiResultStatus errorStatus, final String errorMessage,final ApiResult errorResult) {
        onFailure(errorStatus,errorMessage);
    }
}
