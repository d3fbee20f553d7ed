/*
 * Holds three offload flags: format support, gapless support and speed-change support. The
 * no-argument constructor leaves all of them false. build() checks the flags are consistent before
 * wrapping this object in an OffloadSupport.
 */
package audio.offload;

import media.OffloadSupport;

public final class OffloadCapabilities
{
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    public OffloadCapabilities(boolean formatSupported, boolean gaplessSupported, boolean speedChangeSupported) {
        this.formatSupported = formatSupported;
        this.gaplessSupported = gaplessSupported;
        this.speedChangeSupported = speedChangeSupported;
    }

    public OffloadSupport build()
    {
        // Gapless or speed change cannot be claimed without format support. For example, format
        // false with gapless true throws, while all false passes.
        if (!this.formatSupported && (this.gaplessSupported || this.speedChangeSupported))
        {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public OffloadCapabilities() {}
}
