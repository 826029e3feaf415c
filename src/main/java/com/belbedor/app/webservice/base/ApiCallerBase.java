package com.belbedor.app.webservice.base;

/**
 * Common base of the transport callers.
 */
public abstract class ApiCallerBase {
}
