/*
 * Mutable pair of float coordinates, created only through the static of factory.
 */
package app.util;

public class Vec2 {
    public float x;
    public float y;


    private Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Vec2 of(float x, float y) {
        return new Vec2(x, y);
    }
}
