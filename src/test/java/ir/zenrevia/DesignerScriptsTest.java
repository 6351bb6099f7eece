/*
 * Checks that the designer layout scripts place views as expected for given screen sizes. load
 * builds a panel holding one wrapper per view name, each at left 10, the given top and 100 x 50,
 * then calls a script's LS_general with the display's pixel width, height and density. assertPlace
 * compares the result. Screen size comes from the Config qualifiers and can be switched mid-test
 * with setQualifiers. setUp resets the app's statics and creates a BA for the wrappers.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import ir.zenrevia.designerscripts.*;
import java.util.LinkedHashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DesignerScriptsTest {
    /**
     * Has the same shape as the LS_general methods, so they can be passed as method references.
     */
    interface Script {
        void run(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception;
    }

    /**
     * The view names given to load for these layouts; v on a name not passed in throws
     * NullPointerException, since get returns null.
     */
    static final String[] HOME = {"imgheader", "pnltop", "imgvorood", "imgregister", "pnlcentervorood", "imgtell", "ettell",
            "imgvoroodbtn", "pnlcenterregister", "imgmail", "etmail", "imgtell2", "ettell2", "imgname", "etname", "imgmoaref",
            "etmoaref", "imgdaryaftecode", "pnlverification", "lbleditnumber", "imggetcode", "etgetcode", "lblshomareh",
            "imgtaeed", "imgsendagain"};
    static final String[] ITEM = {"panel1", "panel2", "img", "lbltitle", "lbltedad", "lblprice", "borderl", "borderr"};
    BA ba;

    @Before
    public void setUp() throws Exception {
        // Statics are reset first, so the BA is created as the first one of a fresh process.
        AppHarness.newProcess();
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "ir.zenrevia", "ir.zenrevia.main");
    }

    /**
     * As the layout loader does: the layout's views (real views in a panel, at their designer place
     * left, top, 100 x 50), then the script with the screen's width, height and scale.
     */
    LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> load(Script script, int top, String... names) throws Exception {
        PanelWrapper parent = new PanelWrapper();
        parent.Initialize(ba, "");
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (String name : names) {
            // The wrapper type follows the prefix: img gives an image view, lbl and et give a
            // label, and anything else gives a panel; e.g. "ettell" is a label and "prb" a panel.
            ViewWrapper<?> vw = name.startsWith("img") ? new ImageViewWrapper()
                    : name.startsWith("lbl") || name.startsWith("et") ? new LabelWrapper() : new PanelWrapper();
            vw.Initialize(ba, "");
            parent.AddView(vw.getObject(), 10, top, 100, 50);
            LayoutBuilder.ViewWrapperAndAnchor v = new LayoutBuilder.ViewWrapperAndAnchor();
            v.vw = vw;
            views.put(name, v);
        }
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // With w360dp and xhdpi this passes 720, 1280 and 2.
        script.run(views, dm.widthPixels, dm.heightPixels, dm.density);
        return views;
    }

    static ViewWrapper<?> v(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, String name) {
        return views.get(name).vw;
    }

    /**
     * Checks run in the order left, top, width, height, and the message names the first one that
     * differs.
     */
    static void assertPlace(ViewWrapper<?> vw, int left, int top, int width, int height) {
        assertEquals("left", left, vw.getLeft());
        assertEquals("top", top, vw.getTop());
        assertEquals("width", width, vw.getWidth());
        assertEquals("height", height, vw.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scriptsPlaceViewsForTheScreen() throws Exception {
        // 720 x 1280 px, scale 2: the worked figures of the scripts' comments
        var down = load(LS_downmanager::LS_general, 0, "panel1", "lbltitle", "lblback", "lbltitr", "prb", "lblsaf", "pnllvdown");
        assertPlace(v(down, "lblback"), 600, 0, 88, 112);
        assertPlace(v(down, "prb"), 36, 304, 648, 6);
        assertPlace(v(down, "pnllvdown"), 0, 438, 720, 842);
        assertEquals(688, v(load(LS_lytcomentcourse::LS_general, 0, "label1", "lblbordertxt", "ettxt", "lblsend", "lblothercoment"), "ettxt").getWidth());
        // its comment says 288 by 173: in doubles 0.7 * 720 - 0.3 * 720 is just under 288, and the cast truncates
        assertPlace(v(load(LS_lytsplash::LS_general, 0, "imgback", "lblversion"), "imgback"), 216, 554, 287, 172);
        assertEquals(300, v(load(LS_lytlvh::LS_general, 0, ITEM), "lbltitle").getWidth());
        // lbldoc2 stands in lblm's row, as lbldoc1 does
        var shegeft = load(LS_lytshegeft::LS_general, 0, "line", "imgtitleshegeft", "lbldarsad", "lblshegeftaneh", "lbloldprice",
                "lblnewprice", "lblm", "lbldoc1", "lbldoc2", "lblh", "lbls", "pnlbuynow", "lblbuynow");
        assertPlace(v(shegeft, "lbldoc2"), 219, 32, 20, 60);
        assertEquals(656, v(load(LS_lytlvlp::LS_general, 0, "panel1", "imageview1", "panel2", "lbltedad", "lbltitle", "tl", "tr", "bl", "br"), "panel1").getWidth());

        // 800 x 1280 px, scale 1
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
        down = load(LS_downmanager::LS_general, 0, "panel1", "lbltitle", "lblback", "lbltitr", "prb", "lblsaf", "pnllvdown");
        assertPlace(v(down, "lblback"), 740, 0, 44, 56);
        assertPlace(v(down, "pnllvdown"), 0, 219, 800, 1061);
        assertPlace(v(load(LS_lytsplash::LS_general, 0, "imgback", "lblversion"), "imgback"), 240, 544, 320, 192);
        var home = load(LS_lythome::LS_general, 0, HOME);
        assertPlace(v(home, "imgheader"), 0, 0, 800, 585);
        // imgregister sits on the header's bottom edge: top 585 - 93 = 492.
        assertPlace(v(home, "imgregister"), 400, 585 - 93, 400, 93);
        assertEquals(150, v(load(LS_lytlvmycourse::LS_general, 0, ITEM), "lbltitle").getWidth());
    }

    @Test
    @Config(qualifiers = "w640dp-h960dp-mdpi")
    public void scaleAllFollowsTheScreenByTheRate() throws Exception {
        // twice the designer's 320 x 480 base: rate 0.3 scales by 1 + 0.3 * (2 - 1) = 1.3; lythome leaves
        // imgheader's top to scaleAll (designer 100 -> 130) and places pnltop under it
        var home = load(LS_lythome::LS_general, 100, HOME);
        assertPlace(v(home, "imgheader"), 0, 130, 640, 468);
        // pnltop starts at imgheader's bottom: 130 + 468 = 598.
        assertEquals(130 + 468, v(home, "pnltop").getTop());
    }
}
