/*
 * Unlike the arrangement spacedBy returns, this wrapper declares no spacing or arrange method
 * itself.
 */
package z;

/** Arrangement.spacedBy(dp) (SpacedAligned) under its shortened name. */
public final class j extends adapter.W {
    public j(float space) {
        super(adapter.Ui.spacedBy(space));
    }
}
