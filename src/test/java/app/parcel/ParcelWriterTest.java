/*
 * Round-trips tagged blocks through a real Parcel. Two top-level blocks are written, the first
 * holding a nested block. Fresh ParcelWriters over the range 0 to end then seek them by tag,
 * checking a stored header value, payload reads right after a seek, a missing tag, and a child
 * that sees only its parent block.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Blocks written with startBlock/closeBlock are found again with seekBlock.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    @Test
    public void writtenBlocksAreFoundByTagAndReadWithinTheirBounds() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel, 0, 0, "");
        writer.startBlock(1);
        // Block 1 holds a nested block 5, written by a writer of its own.
        ParcelWriter inner = new ParcelWriter(parcel, 0, 0, "  ");
        inner.startBlock(5);
        parcel.writeInt(42);
        inner.closeBlock();
        writer.closeBlock();
        writer.startBlock(2);
        parcel.writeInt(11);
        parcel.writeLong(12L);
        writer.closeBlock();
        int end = parcel.dataPosition();

        parcel.setDataPosition(writer.offsets.get(2));
        // Block 2's payload is an int and a long, 4 + 8 = 12 bytes, yet the int at its recorded
        // offset reads 20, so that value counts 8 bytes beyond the payload.
        assertEquals(20, parcel.readInt());

        ParcelWriter reader = new ParcelWriter(parcel, 0, end, "");
        assertTrue(reader.seekBlock(2));
        assertEquals(11, parcel.readInt());
        assertEquals(12L, parcel.readLong());
        // A fresh writer over 0 to end, so the search for tag 3 does not start from where reader
        // stopped.
        assertFalse(new ParcelWriter(parcel, 0, end, "").seekBlock(3));

        ParcelWriter outer = new ParcelWriter(parcel, 0, end, "");
        assertTrue(outer.seekBlock(1));
        ParcelSection child = outer.createChild();
        assertTrue(child.seekBlock(5));
        assertEquals(42, parcel.readInt());
        // Block 2 begins after block 1 ends, so the child limited to block 1 cannot reach it.
        assertFalse(child.seekBlock(2));
        parcel.recycle();
    }
}
