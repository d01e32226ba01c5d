package com.me.topnews.base;

/**
 * A width and height pair, as measured from a view or read from an image address.
 */
public class CGSize {
    public int width;
    public int Height;

    public CGSize() {
    }

    public CGSize(int width, int height) {
        this.width = width;
        this.Height = height;
    }

    public static CGSize CgSizeMak(int width, int height) {
        return new CGSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return Height;
    }

    @Override
    public String toString() {
        return "CGSize{width=" + width + ", Height=" + Height + "}";
    }
}
