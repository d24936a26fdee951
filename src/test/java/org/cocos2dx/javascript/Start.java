package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (see README): starts the app under Robolectric, then plays each line of the
 * file named by -Dinput and prints what followed it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Game game = new Game();
        System.out.print(game.output());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            game.play(line.trim());
            System.out.print(game.output());
        }
    }
}
