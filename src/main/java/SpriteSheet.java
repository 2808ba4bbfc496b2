/*
 * Holds one strip image of square frames, each as wide as the image is tall, and animations as
 * flat arrays of frame and duration pairs; the getters read those pairs and the paint methods turn
 * a frame number into a source square for drawRegion.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A strip of square frames and the animations that play them.
 */
final class SpriteSheet {

    Image image;
    int[][] animations;  // frame, time, frame, time, ...

    SpriteSheet(Image image, int[][] animations) {
        this.image = image;
        this.animations = animations;
    }

    /** Returns the number of frames of an animation. */
    int getAnimationLength(int animation) {
        return animations[animation].length / 2;
    }

    /** Returns how many updates a frame lasts. */
    int getFrameTime(int animation, int frame) {
        // An entry's frame number sits at index frame * 2 and its time at frame * 2 + 1, so for
        // {1, 3, 2, 2} entry 1 shows frame 2 for 2 updates.
        return animations[animation][frame * 2 + 1];
    }

    /** Paints the frame that an animation's entry names. */
    void paintAnimationFrame(Graphics graphics, int animation, int frame, int x, int y, int flags, int hx, int hy) {
        paintFrame(graphics, animations[animation][frame * 2], x, y, flags, hx, hy);
    }

    /** Paints each frame of an animation in turn. */
    void paintAnimation(Graphics graphics, int animation, int x, int y, int flags) {
        for (int i = 0; i < getAnimationLength(animation); i++) paintAnimationFrame(graphics, animation, i, x, y, flags, 0, 0);
    }

    /** Paints a frame, transformed by flags, at (x + hx, y + hy). */
    void paintFrame(Graphics graphics, int frame, int x, int y, int flags, int hx, int hy) {
        int size = image.getHeight();
        // Frame n is the square starting n * size pixels from the left, so frame 2 of a
        // 16-pixel-high strip covers x 32 to 47; flags is passed as drawRegion's transform.
        graphics.drawRegion(image, frame * size, 0, size, size, flags, x + hx, y + hy, Graphics.TOP | Graphics.LEFT);
    }
}
