// Stand-in for the Linphone SDK type org.linphone.core.AuthInfo (the real SDK is not available here).
package org.linphone.core;

/** Credentials added to the Core; the stand-in registers without checking them. */
public class AuthInfo {
}
