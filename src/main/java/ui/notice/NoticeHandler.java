/*
 * Shows a notice for a state string; interface constant is shared by implementers.
 */
package ui.notice;

import session.SessionStore;

public interface NoticeHandler
{

    SessionStore DEFAULT_SESSION_STORE = new SessionStore(14);

	void show(String state);

}
