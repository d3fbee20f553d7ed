/*
 * Builds PlaybackInfo from a JSON object, using a SessionStore; parsing may throw JSONException.
 */
package audio.offload;

import session.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

public interface TrackParser
{
    PlaybackInfo parse(SessionStore sessionStore, JSONObject jsonObject) throws JSONException;
}
