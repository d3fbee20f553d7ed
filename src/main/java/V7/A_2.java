/*
 * Stages bytes in the buffer r and passes them on to the sink q. Every write method first checks
 * the closed flag s, then appends to r, then calls b(). b() forwards only the count that m()
 * reports, so part of the data may stay in r. flush() and close() instead forward all r.r bytes.
 * close() forwards the rest, always attempts q.close(), sets s and rethrows the first failure,
 * after which every write and flush throws "closed".
 */
package V7;

import java.nio.ByteBuffer;

public final class A_2 implements i_2 {
    /**
     * Closed flag; only close() sets it, and only after both the final write and q.close() have
     * been tried.
     */
    public boolean s;
    public final F_2 q;
    /**
     * Staging buffer; a() hands it out, and bytes put there directly reach q only on the next b(),
     * flush() or close().
     */
    public final h_2 r = new h_2();

    public A_2(F_2 sink) {
        this.q = sink;
    }

    @Override
    public final h_2 a() {
        return this.r;
    }

    // Passes the buffer's complete segments on to the sink.
    public final i_2 b() {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        long jCompleteSegmentByteCount = this.r.m();
        // A count of zero or less skips the sink call, so a small write can stay in r until more
        // data arrives or flush() runs.
        if (jCompleteSegmentByteCount > 0) {
            this.q.o(this.r, jCompleteSegmentByteCount);
        }
        return this;
    }

    @Override
    public final J_2 c() {
        return this.q.c();
    }

    @Override
    public final void close() {
        // A second close() returns at once without touching q.
        if (this.s) {
            return;
        }
        // Holds the first failure only: if the final write throws and q.close() throws too, the
        // write's exception is rethrown and the close exception is dropped.
        Throwable thCloseBuffer = null;
        try {
            long size = this.r.r;
            if (size > 0) {
                this.q.o(this.r, size);
            }
        } catch (Throwable th2) {
            thCloseBuffer = th2;
        }
        // Runs even when the final write failed, so q is closed in every case.
        try {
            this.q.close();
        } catch (Throwable th3) {
            if (thCloseBuffer == null) {
                thCloseBuffer = th3;
            }
        }
        // Set before rethrowing, so a failed close() is not retried and later calls see a closed
        // sink.
        this.s = true;
        if (thCloseBuffer != null) {
            throw rethrow(thCloseBuffer);
        }
    }

    @Override
    public final i_2 s(byte[] bArr) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.Q(bArr, 0, bArr.length);
        b();
        return this;
    }

    @Override
    public final i_2 q(int i) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.S(i);
        b();
        return this;
    }

    @Override
    public final i_2 D(long j) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.T(j);
        b();
        return this;
    }

    public final i_2 d(int i) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.V(i);
        b();
        return this;
    }

    @Override
    public final i_2 e(byte[] bArr, int i, int i2) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.Q(bArr, i, i2);
        b();
        return this;
    }

    @Override
    public final void o(h_2 buffer, long j) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.o(buffer, j);
        b();
    }

    @Override
    public final void flush() {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        h_2 buffer = this.r;
        // Unlike b(), this sends all r.r buffered bytes and then flushes q as well.
        long j = buffer.r;
        if (j > 0) {
            this.q.o(buffer, j);
        }
        this.q.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.s;
    }

    @Override
    public final i_2 C(String str) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.X(str);
        b();
        return this;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.q + ')';
    }

    @Override
    public final i_2 y(k byteString) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        this.r.P(byteString);
        b();
        return this;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!(!this.s)) {
            throw new IllegalStateException("closed".toString());
        }
        // Returns what r accepted, not what reached q.
        int i = this.r.write(byteBuffer);
        b();
        return i;
    }

    // Throws the given throwable without declaring it, so close() keeps its signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
