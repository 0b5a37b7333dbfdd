/*
 * Checks the start of the input against two expected four-byte values in c, and forwards every
 * other call except release to a delegate L_2 created with the "image/heif" string and two -1
 * arguments. The only state of its own is a four-byte scratch buffer that each check reuses.
 */
package extractor.heif;

import A3.G_2;

import C3.d_2;
import C3.o_2;
import C3.v_2;
import C3.y_2;

import S3.I_2;
import S3.L_2;
import S3.p_2;
import S3.q_2;
import S3.r_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class HeifExtractor implements p_2 {
    /**
     * Reused by every matchBrand call instead of allocating a buffer on each check.
     */
    private final G_2 scratch = new G_2(4);
    private final L_2 delegate = new L_2(-1, -1, "image/heif");

    /**
     * Calls scratch.S(4), passes the scratch's array from e() with offset 0 and length 4 to
     * input.n, and then compares scratch.J() with the expected value.
     */
    private boolean matchBrand(q_2 input, int brand) throws C3.a_2.a_3, d_2.a_2, o_2.a_2, C3.q_2, v_2.a_2, y_2.a_2,
            EOFException, InterruptedIOException {
        this.scratch.S(4);
        input.n(this.scratch.e(), 0, 4);
        return this.scratch.J() == brand;
    }

    @Override
    public void a(long position, long timeUs) {
        this.delegate.a(position, timeUs);
    }

    @Override
    public void b(r_2 output) {
        this.delegate.b(output);
    }

    @Override
    public boolean c(q_2 input) throws C3.a_2.a_3, d_2.a_2, o_2.a_2, C3.q_2, v_2.a_2, y_2.a_2, EOFException,
            InterruptedIOException {
        // Skips the box size, then expects an "ftyp" box whose major brand is "heic".
        input.j(4);
        // With &&, the second value is read and checked only when the first one matches.
        return matchBrand(input, 1718909296) && matchBrand(input, 1751476579);
    }

    @Override
    public int e(q_2 input, I_2 seekPosition) throws C3.a_2.a_3, d_2.a_2, o_2.a_2, C3.q_2, v_2.a_2, y_2.a_2,
            EOFException, InterruptedIOException {
        return this.delegate.e(input, seekPosition);
    }

    /**
     * Empty: nothing is released here, and the delegate is not told.
     */
    @Override
    public void release() {
    }
}
