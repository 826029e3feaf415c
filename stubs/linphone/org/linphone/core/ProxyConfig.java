// Stand-in for the Linphone SDK type org.linphone.core.ProxyConfig (the real SDK is not available here).
package org.linphone.core;

/** The older view of an account, as passed to onRegistrationStateChanged. */
public class ProxyConfig {
}
