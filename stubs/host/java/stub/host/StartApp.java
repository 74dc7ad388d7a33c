package stub.host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the app on the stub server and plays the user's actions from the
 * file named by the system property bsbb.actions, one per line:
 * <pre>
 * tap &lt;view id name or visible text&gt; [x%]   (a finger at its centre, or x% across it)
 * press &lt;view id name or visible text&gt;
 * scroll &lt;view id name or visible text&gt;     (swipes that list or scroll view to its end)
 * type &lt;view id name or hint&gt; &lt;text&gt;
 * back                  (the back key, down and up)
 * wait &lt;seconds&gt;
 * close | open          (close the app, start it again)
 * allow | deny          (how permission requests are answered from now on)
 * </pre>
 * After each action it prints the screen reached; the last screen is saved as a PNG (bsbb.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("bsbb.actions", "");
        List<String> actions = file.isEmpty() ? Collections.emptyList()
                : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
        AppHost host = new AppHost().launch();
        System.out.println("> start\n" + host.screen());
        for (String line : actions) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                play(host, line);
            } catch (AssertionError e) {
                System.out.println("> " + line + "\ncannot: " + e.getMessage());
                break;
            }
            System.out.println("> " + line + "\n" + host.screen());
        }
        File png = new File(System.getProperty("bsbb.png", "target/last-screen.png"));
        host.savePng(png);
        System.out.println("last screen saved to " + png.getAbsolutePath());
    }

    /** "tap &lt;target&gt; 80%": the share of the view's width where the finger goes down. */
    private static final Pattern TAP_AT = Pattern.compile("(.*\\S)\\s+(\\d+(?:\\.\\d+)?)%");

    private static void play(AppHost host, String line) {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap": {
                Matcher at = TAP_AT.matcher(arg);
                if (at.matches()) host.tap(at.group(1), Float.parseFloat(at.group(2)) / 100);
                else host.tap(arg);
                break;
            }
            case "press": host.longPress(arg); break;
            case "scroll": host.scroll(arg); break;
            case "type": {
                String[] field = arg.split("\\s+", 2);
                host.type(field[0], field.length > 1 ? field[1] : "");
                break;
            }
            case "back": host.back(); break;
            case "wait": host.waitSeconds(Double.parseDouble(arg)); break;
            case "close": host.close(); break;
            case "open": host.launch(); break;
            case "allow": host.grantPermissions = true; break;
            case "deny": host.grantPermissions = false; break;
            default: throw new AssertionError("unknown action");
        }
    }
}
