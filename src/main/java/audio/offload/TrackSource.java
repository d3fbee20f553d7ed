/*
 * Immutable record of one track's descriptive text, location, format, MIME type, codec, language
 * and bitrate. The constructor copies each argument straight into a final field without
 * validation, so null strings pass through unchanged.
 */
package audio.offload;

import format.TrackFormat;

public final class TrackSource
{
    public final String title;
    public final String artist;
    public final String album;
    public final String uri;
    public final TrackFormat format;
    public final String mimeType;
    public final String codec;
    public final String language;
    public final int bitrate;

    public TrackSource(String title, String artist, String album, String uri, TrackFormat format, String mimeType, String codec, String language, int bitrate)
    {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.uri = uri;
        this.format = format;
        this.mimeType = mimeType;
        this.codec = codec;
        this.language = language;
        this.bitrate = bitrate;
    }
}
