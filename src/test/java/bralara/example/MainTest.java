/*
 * Runs Main.main with System.out sent to a buffer, then checks that the printed text holds the
 * expected line.
 */
package bralara.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

  @Test
  public void printsTheInstanceOfTheCompositeTemplate() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      Main.main(new String[0]);
    } finally {
      // Restored in finally so a throwing main leaves later tests printing normally.
      System.setOut(out);
    }
    assertTrue(printed.toString(), printed.toString().contains("instance c holds: t1, t2; state after start: STARTED"));
  }
}
