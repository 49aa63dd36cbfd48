/*
 * Loads and holds the images, fonts, help text and sound paths that the screens share, all in
 * static fields, along with the screen size used for layout. The constructor fills every image
 * field, so one instance must be built before any screen reads them; HelpScreen reads several of
 * them in its field initializers. playSound keeps one Player per instance and replaces it on each
 * call.
 */
package app;

import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class GameResources {

    public static boolean keepSoundPlaying;
    public static int currentState = 0;
    /**
     * Default layout size that every position computation in the screens is based on.
     */
    public static int screenWidth = 240;
    public static int screenHeight = 400;


    public  static  Image headerImage;
    public static  Image backSelected;
    public static Image backUnselected;
    public static Image transparentImage;

    public static  Image exitUnselected;
    public static Image exitSelected;
    /**
     * Built once at class load and shared, so screens that draw with it need no fonts of their
     * own.
     */
    public static final Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static Image logoImage;
    public static Image splashImage;
    public  static Image iconImage;
    public static Image backgroundImage;
    public  static Image selectImage;
    public static Image unselectImage;
    /**
     * Each array's length must match the loop bound that fills it in the constructor, or
     * createImage would write past the end.
     */
    public static Image   [] cutterSelectFrames= new Image[3];
    public static Image  [] cutterUnselectFrames= new Image[3];
    public static Image   []smileFrames = new Image[5];
    public static Image   []cryFrames= new Image[3];

    public static Image[] cutter1Frames= new Image[2];
    public static Image[] cutter1BloodFrames= new Image[7];
  //cutter2
    public static Image[] cutter2Frames= new Image[2];
    public static Image[] cutter2BloodFrames= new Image[6];

 //cutter3
    public static Image[] cutter3Frames= new Image[2];
    /**
     * Filled by the three-pass loop that also loads the cry and popup frames.
     */
    private static Image[] cutter3BloodFrames= new Image[3];
    public static Image[] popupFrames= new Image[3];


    /**
     * All loads share one try block, so the first failing createImage leaves that field and every
     * field after it null, and the error is only printed.
     */
    public GameResources() {
        try {
            backSelected = Image.createImage("/buttons/sBack.png");
            backUnselected = Image.createImage("/buttons/uBack.png");
            exitSelected = Image.createImage("/buttons/sExit.png");
            exitUnselected = Image.createImage("/buttons/uExit.png");
            transparentImage = Image.createImage("/buttons/trans.png");
            logoImage = Image.createImage("/logo.png");
            splashImage = Image.createImage("/splash.png");
            iconImage = Image.createImage("/icon.png");
            backgroundImage =Image.createImage("/buttons/bg.png");
            selectImage = Image.createImage("/buttons/select.png");
            unselectImage = Image.createImage("/buttons/unselect.png");
            // One loop loads every group of three frames, since they share the index range 0 to 2.
            for (int i=0;i<3;i++)
            {
                cutterSelectFrames[i]=Image.createImage("/animation/c"+i+"/select.png");
                cutterUnselectFrames[i]=Image.createImage("/animation/c"+i+"/unselect.png");
                cryFrames[i]=Image.createImage("/animation/cry/"+i+".png");
                popupFrames[i]=Image.createImage("/animation/popup/"+i+".png");

                cutter3BloodFrames[i]= Image.createImage(  "/animation/cutter3/blood/" + i + ".png");

            }
            for (int j=0;j<5;j++)
            {
                smileFrames[j]=Image.createImage("/animation/smile/"+j+".png");

            }
            for (int n=0 ; n<6;n++)
            {
                cutter2BloodFrames[n]= Image.createImage(  "/animation/cutter2/blood/" + n + ".png");

            }
            for (int k=0;k<2;k++)
            {
                cutter1Frames[k]= Image.createImage(  "/animation/cutter1/" + k + ".png");
                cutter2Frames[k]= Image.createImage(  "/animation/cutter2/" + k + ".png");
                cutter3Frames[k]= Image.createImage(  "/animation/cutter3/" + k + ".png");

            }

            // Seven frames, matching the length of cutter1BloodFrames.
            for (int p=0;p<7;p++)
            {
                cutter1BloodFrames[p]= Image.createImage(  "/animation/cutter1/blood/" + p + ".png");

            }

        }
        catch(Exception e)
        {
            System.out.println("Exception in ImageLoader Class==");
        }
    }

    /**
     * Text handed to HelpScreen.setText, where the embedded newlines and spaces are laid out by
     * the wrapper.
     */
    public static String helpText= "Wanna grab others attention or outrage your friends by playing tricks on them? \n " +
        "Getready to have fun! Show your friends that your phone cuts your finger.How to do so? \n " +
        "Choose a cutter of your choice(Wood Saw cutter, Chain Saw Cutter and Wood Cutter). \n " +
        "Just touch the edges of selected cutter with your finger.And see the effects. \n  \n \n ";

    /**
     * At most one player is held at a time; playSound releases the old one before creating the
     * next.
     */
    Player player;

    /**
     * Resource paths passed to playSound, indexed 0 to 2.
     */
    public static String[] soundFiles =  {
        "/WoodSawCutter.wav",
        "/ChainSaw.wav",
        "/WoodCutter.wav"};

    public final void playSound(String fileName) {
        try {
            // When sound is off the current player, if any, keeps its state and nothing new is
            // started.
            if (!OptionsScreen.soundOn) {
                return;
            }

            // Stops and releases the previous sound first so two loops never play together.
            if (player != null) {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
            }
            String mimeType = "audio/x-wav";

            if (player != null)
                return;

            InputStream inputStream = getClass().getResourceAsStream(fileName);
            player = Manager.createPlayer(inputStream, mimeType);
            // A loop count of -1 makes the sound repeat until the player is stopped.
            player.setLoopCount(-1);
            // Realize and prefetch run before start so the start does not wait on loading, and the
            // time is reset so playback begins at zero.
            player.realize();
            player.prefetch();
            // Start playing the audio from the beginning
            player.setMediaTime(0);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("MediaException in load sound on emulator==>" + e);
        }

    }
}
