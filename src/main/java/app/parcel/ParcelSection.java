/*
 * Abstract API: startBlock and closeBlock bracket a block's contents, seekBlock reports whether a
 * tag was found, and createChild limits reading to the current block.
 */
package app.parcel;

/**
 * A section of a parcel made of tagged blocks, which can be written, found again by tag, and read
 * through a child section.
 */
public abstract class ParcelSection {
    public abstract void startBlock(int tag);

    public abstract void closeBlock();

    public abstract boolean seekBlock(int tag);

    public abstract ParcelSection createChild();
}
