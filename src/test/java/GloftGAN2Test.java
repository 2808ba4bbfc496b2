/*
 * Tests the MIDlet and its sprite code inside a headless emulator that the class initializer
 * starts once. lifecycle drives pause, start and destroy and watches frameTick to see whether the
 * loop thread is still updating. timing and paint build animators on a three-pixel sheet and check
 * the frame steps and the painted colours.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;

public class GloftGAN2Test {
    static {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GloftGAN2"});
    }

    // Polls for an update.
    static boolean moves(SpriteAnimator animator, int waits) throws Exception {
        int tick = animator.frameTick;
        // Sleeps 5 ms at a time for at most waits rounds and stops early once frameTick changes,
        // so 999 waits allow about 5 s and 80 waits about 0.4 s.
        for (int i = 0; i < waits && animator.frameTick == tick; i++) Thread.sleep(5);
        return animator.frameTick != tick;
    }

    @Test
    public void lifecycle() throws Exception {
        GloftGAN2 midlet = GloftGAN2.instance;
        SpriteAnimator animator = GloftGAN2.game.animator;
        assertTrue(moves(animator, 999));
        midlet.pauseApp();
        Thread.sleep(200);
        assertFalse(moves(animator, 80));
        assertSame(GloftGAN2.game, Display.getDisplay(midlet).getCurrent());
        Thread loop = Game.loop;
        midlet.startApp();
        assertTrue(moves(animator, 999));
        // Game.start launches a thread only when none is running, so startApp must reuse the same
        // loop.
        assertSame(loop, Game.loop);
        midlet.pauseApp();
        midlet.startAppBackupAds(midlet);
        assertTrue(moves(animator, 999));
        midlet.destroyApp(true);
        loop.join(2000);
        assertFalse(loop.isAlive());
        assertNotSame(midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
    }

    // Three one-pixel frames: red, green, blue.
    static SpriteAnimator animator(int[]... animations) {
        return new SpriteAnimator(new SpriteSheet(Image.createRGBImage(new int[] {0xFF0000, 0xFF00, 0xFF}, 3, 1, false), animations), 0, 0);
    }

    // The frames before each update, "!" where finished.
    static String play(SpriteAnimator animator, int updates) {
        String seen = "";
        for (int i = 0; i < updates; i++, animator.update()) seen += animator.frameIndex + (animator.isFinished() ? "!" : " ");
        return seen;
    }

    @Test
    public void timing() {
        SpriteAnimator animator = animator(new int[] {1, 3, 2, 2}, new int[] {0, 1, 2, 0});
        // By the expected string, animation 0 shows index 0 for 3 updates and index 1 for 2,
        // reports finished on the last update of its last entry, and then starts again at 0.
        assertEquals("0 0 0 1 1!0 0 0 1 ", play(animator, 9));
        animator.setAnimation(0);
        assertTrue(animator.isFinished());
        animator.setAnimation(1);
        // The second entry of animation 1 has a time of 0, and by the expected string index 1 is
        // reached, reported finished and then held.
        assertEquals("0 1!1!", play(animator, 3));
    }

    static int pixel(SpriteAnimator animator) {
        Image canvas = Image.createImage(1, 1);
        animator.paint(canvas.getGraphics());
        int[] rgb = new int[1];
        canvas.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0];
    }

    @Test
    public void paint() {
        SpriteAnimator animator = animator(new int[] {1, 3, 2, 2});
        assertEquals(0xFF00FF00, pixel(animator));
        animator.frameTick = -1;
        assertEquals(0xFF0000FF, pixel(animator));
        animator.animationId = -1;
        assertEquals(0xFFFF0000, pixel(animator));
    }
}
