/*
 * Writes a parcel as back-to-back blocks, each an int size, an int tag and a payload, and finds a
 * block by tag within the range startPos to endPos. startBlock closes the previous block first and
 * records in offsets where the new one starts. seekBlock walks the blocks from readPos, and
 * createChild opens a nested section.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Reads and writes tagged, length-prefixed blocks within a section of a parcel.
 */
public class ParcelWriter extends ParcelSection {

    public final Parcel parcel;
    public final int startPos, endPos;
    public final SparseIntArray offsets = new SparseIntArray();
    public int openTag = -1, readPos = 0;
    public final String indent;

    public ParcelWriter(Parcel parcel, int start, int end, String indent) {
        this.parcel = parcel;
        startPos = start;
        endPos = end;
        readPos = start;
        this.indent = indent;
    }

    @Override
    public void startBlock(int tag) {
        closeBlock();
        openTag = tag;
        offsets.put(tag, parcel.dataPosition());
        // Placeholder for the block size, filled in by closeBlock()
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    @Override
    public void closeBlock() {
        if (openTag >= 0) {
            // Write the size of the open block back into its header
            int startPos = offsets.get(openTag),
                endPos = parcel.dataPosition();
            parcel.setDataPosition(startPos);
            // The size counts the 8-byte header: a block begun at 100 and closed at 120 stores 20,
            // which seekBlock adds to readPos to land on the next block.
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public boolean seekBlock(int tag) {
        int pos = -1;
        while (readPos < endPos) {
            parcel.setDataPosition(readPos);
            int size = parcel.readInt(), startTag = parcel.readInt();
            readPos += size;
            if (startTag == tag) {
                pos = parcel.dataPosition();
                break;
            }
        }
        if (pos == -1) {
            return false;
        }
        parcel.setDataPosition(pos);
        return true;
    }

    @Override
    public ParcelSection createChild() {
        return new ParcelWriter(parcel, parcel.dataPosition(),
                readPos != startPos ? readPos : endPos, indent + "  ");
    }
}
