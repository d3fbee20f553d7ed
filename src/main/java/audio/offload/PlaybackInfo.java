/*
 * Immutable holder that bundles a track with its offload capabilities, start and end gain, and
 * channel count. The constructor stores arguments unchecked, and the referenced
 * OffloadCapabilities keeps public mutable fields.
 */
package audio.offload;

import track.TrackData;

public final class PlaybackInfo
{
    public final long durationUs;
    public final TrackData track;
    public final OffloadCapabilities capabilities;
    public final double startGain;
    public final double endGain;
    public final int channelCount;

    public PlaybackInfo(long durationUs, TrackData track, OffloadCapabilities capabilities, double startGain, double endGain, int channelCount)
    {
        this.durationUs = durationUs;
        this.track = track;
        this.capabilities = capabilities;
        this.startGain = startGain;
        this.endGain = endGain;
        this.channelCount = channelCount;
    }
}
