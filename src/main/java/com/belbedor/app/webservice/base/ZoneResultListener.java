package com.belbedor.app.webservice.base;

import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.models.Zone;

import java.util.List;

/**
 * Callback listener for Zone list API
 * Used for getting available zones
 */
public interface ZoneResultListener {
    /**
     * Called when zones are fetched successfully
     * @param zones List of available zones
     */
    void onSuccess(List<Zone> zones);

    /**
     * Called when API call fails
     * @param errorStatus Error status enum
     * @param errorMessage Error message
     */
    void onFailure(Enum_ApiResultStatus errorStatus, String errorMessage);
}
