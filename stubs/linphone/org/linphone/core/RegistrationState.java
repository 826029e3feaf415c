// Stand-in for the Linphone SDK type org.linphone.core.RegistrationState (the real SDK is not available here).
package org.linphone.core;

public enum RegistrationState {
    None,
    Progress,
    Ok,
    Cleared,
    Failed
}
