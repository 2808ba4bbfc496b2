/*
 * Forwards MIDlet lifecycle callbacks to one shared Game built in the constructor, calling
 * KichHoatMobileAds before starting and after destroying it.
 */
import javax.microedition.midlet.MIDlet;

/**
 * GloftGAN2 MIDlet entry point.
 */
public final class GloftGAN2 extends MIDlet {
    static GloftGAN2 instance;
    static Game game;

    public GloftGAN2() {
        // The statics are set here, so startApp can rely on game being non-null.
        instance = this;
        game = new Game();
    }

    public final void startApp() {
        KichHoatMobileAds.displaySplashScreen(this);
        game.start();
    }

    public final void pauseApp() {
        Game.pause();
    }

    public final void destroyApp(boolean unconditional) {
        Game.destroy();
        KichHoatMobileAds.notifyDestroyed();
    }

    /**
     * Ignores its argument and starts the shared game without the splash call.
     */
    public final void startAppBackupAds(GloftGAN2 midlet) {
        game.start();
    }
}
