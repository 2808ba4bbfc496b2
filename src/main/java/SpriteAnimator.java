import javax.microedition.lcdui.Graphics;

/**
 * Sprite animator using a {@link SpriteSheet}.
 */
final class SpriteAnimator {

    int posX, posY;
    public SpriteSheet sheet;

    int animationId;          // current animation id
    int frameTick;            // current tick for frame timing
    int frameIndex;           // current frame index within the animation

    int[] bounds = new int[4];

    SpriteAnimator() {}

    SpriteAnimator(SpriteSheet sheet, int x, int y) {
        this.posX = x;
        this.posY = y;
        this.sheet = sheet;
    }

    /**
     * Assigns a new sprite sheet and resets animation state.
     */
    void setSheet(SpriteSheet sheet) {
        this.sheet = sheet;
        this.animationId = 0;
        this.frameIndex = 0;
        this.frameTick = 0;
    }

    /** Sets the current animation if it differs (no-reset if same id). */
    void setAnimation(int animationId) {
        if (animationId != this.animationId) {
            this.animationId = animationId;
            frameIndex = 0;
            frameTick = 0;
        }
    }

    /** Returns true when the final frame of the current animation has been reached. */
    boolean isFinished() {
        // Only the last frame can be finished. A zero frame time there holds the frame forever, so
        // it counts as finished at once.
        if (frameIndex != sheet.getAnimationLength(animationId) - 1) return false;
        int frames = sheet.getFrameTime(animationId, frameIndex);
        return frames == 0 || frameTick >= frames - 1;
    }

    /** Renders the current animation frame, falling back when the tick or ids are negative. */
    void paint(Graphics graphics) {
        if (sheet == null) return;
        // A negative frameTick selects a fallback: paintAnimation for the whole animation, or
        // paintFrame alone when animationId is also negative.
        if (frameTick >= 0) {
            sheet.paintAnimationFrame(graphics, animationId, frameIndex, posX, posY, 0, 0, 0);
        } else if (animationId >= 0) {
            sheet.paintAnimation(graphics, animationId, posX, posY, 0);
        } else if (frameIndex >= 0) {
            sheet.paintFrame(graphics, frameIndex, posX, posY, 0, 0, 0);
        }
    }

    /** Advances the animation state. Safe no-op if paused or no sheet is assigned. */
    void update() {
        // A negative frameTick freezes the animator. A zero frame time holds the current frame and
        // never wraps.
        if (sheet == null || Game.paused || frameTick < 0 || sheet.getFrameTime(animationId, frameIndex) == 0) return;
        frameTick++;
        // For example, with a frame time of 3 the frame advances on every third update, and
        // frameIndex wraps to 0 after the last frame.
        if (sheet.getFrameTime(animationId, frameIndex) > frameTick) return;
        frameTick = 0;
        if (++frameIndex >= sheet.getAnimationLength(animationId)) frameIndex = 0;
    }
}
