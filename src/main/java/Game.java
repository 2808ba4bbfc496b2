/*
 * Shows one sprite animation on a white canvas; start makes the canvas current and launches a
 * thread that updates the animator and asks for a repaint every 50 ms, and destroy stops that
 * thread by clearing the shared loop field.
 */
import java.io.IOException;
import javax.microedition.lcdui.*;

/**
 * The game's screen and its loop.
 */
final class Game extends Canvas implements Runnable {
    static boolean paused;
    /**
     * The running loop thread; run keeps going only while this still names it, so clearing it ends
     * the loop and lets a later start launch a new one.
     */
    static volatile Thread loop;

    SpriteAnimator animator;

    Game() {
        try {
            // Animation 0 plays frames 0 to 3 for four updates each, about 200 ms per frame at the
            // loop's pace.
            animator = new SpriteAnimator(new SpriteSheet(Image.createImage("/sprites.png"), new int[][] {{0, 4, 1, 4, 2, 4, 3, 4}}), 40, 40);
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** Shows the game and starts its loop unless it runs already. */
    void start() {
        paused = false;
        Display.getDisplay(GloftGAN2.instance).setCurrent(this);
        if (loop == null) (loop = new Thread(this)).start();
    }

    /** Holds the animation still. */
    static void pause() {
        paused = true;
    }

    /** Ends the loop. */
    static void destroy() {
        loop = null;
    }

    /** Updates and repaints until destroyed. */
    public void run() {
        while (loop == Thread.currentThread()) {
            animator.update();
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Clears the screen and paints the sprite. */
    protected void paint(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, getWidth(), getHeight());
        animator.paint(graphics);
    }
}
