/*
 * Works the program's screens from the first start. It covers the language list shown before the
 * main menu, the menu entries for language, about and exit, the result screen's edit and close
 * commands, and the list input with its add, delete and back commands. Most steps check the screen
 * shown once the host has handled the queued events.
 */
package Matematika;

import static org.junit.Assert.*;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The jobs of the whole program: language, main menu, result screen and list input. */
public class ProgramTest extends InHost
{
  @Test
  public void firstStartAsksTheLanguageAndTheNextStartKeepsIt() throws Exception
  {
    assertSame(m.languageList,shown());
    assertEquals("English",m.languageList.getString(0));
    assertEquals("\u010de\u0161tina",m.languageList.getString(3));
    pick(m.languageList,1);
    assertSame(m.mainMenu,shown());
    assertEquals("Kalkula\u010dka",m.mainMenu.getString(0));

    // A second instance built afterwards starts with the language chosen above and never creates
    // the language list, so the choice outlives the first instance.
    Matematika_2 again = new Matematika_2();
    assertEquals(1,again.lng);
    assertNull(again.languageList);
    assertEquals("Kalkula\u010dka",again.mainMenu.getString(0));
  }

  @Test
  public void languageFromTheMainMenuChangesEveryMenuText() throws Exception
  {
    pick(m.languageList,0);
    // Entry 7 of the main menu reopens the language list.
    pick(m.mainMenu,7);
    assertSame(m.languageList,shown());
    pick(m.languageList,3);
    assertSame(m.mainMenu,shown());
    assertEquals("Kalkula\u010dka",m.mainMenu.getString(0));
    pick(m.mainMenu,1);
    // Submenu titles, entries and command labels all switch with the language, not only the main
    // menu.
    assertEquals("N\u00e1sobky a d\u011blitel\u00e9",m.subMenu.getTitle());
    assertEquals("Spole\u010dn\u00e9 n\u00e1sobky",m.subMenu.getString(2));
    assertEquals("Vymazat",m.deleteItemCommand.getLabel());
  }

  @Test
  public void aboutShowsItsTextAndExitEndsTheProgram() throws Exception
  {
    pick(m.languageList,0);
    // Entry 6 is About.
    pick(m.mainMenu,6);
    assertSame(m.aboutForm,shown());
    assertTrue(text(m.aboutForm).startsWith("Mathematics\nversion 8.6"));
    m.commandAction(m.aboutBackCommand,m.aboutForm);
    assertSame(m.mainMenu,shown());
    m.commandAction(m.exitCommand,m.mainMenu);
    // Exit ends this MIDlet, so the host no longer reports it as current.
    assertNotSame(m,MIDletBridge.getCurrentMIDlet());
  }

  @Test
  public void resultScreenShowsTheResultAgainAndBackReturns() throws Exception
  {
    open(0,1);
    evaluate("6","3");
    assertSame(m.resultForm,shown());
    // Edit puts the result text into an editable field in place of the text item.
    m.commandAction(m.resultEditCommand,m.resultForm);
    assertEquals(m.resultText,((TextField)m.resultForm.get(0)).getString());
    m.commandAction(m.resultCloseCommand,m.resultForm);
    assertSame(m.calcForm,shown());
    m.commandAction(m.calcBackCommand,m.calcForm);
    assertSame(m.subMenu,shown());
  }

  @Test
  public void listInputAddsEditsAndDeletesValues() throws Exception
  {
    open(0,3);
    // The empty value is not added, so three items remain, and the text field joins them with
    // commas.
    add("","2","3","4");
    assertEquals(3,m.valueList.size());
    assertEquals("2, 3, 4",m.valuesTextField.getString());
    m.commandAction(m.openListCommand,m.valuesTextField);
    assertSame(m.valueList,shown());
    m.valueList.setSelectedIndex(1,true);
    // Deleting the selected item 1 removes 3. The field is checked after back returns to the form.
    m.commandAction(m.deleteItemCommand,m.valueList);
    m.commandAction(m.listBackCommand,m.valueList);
    assertSame(m.calcForm,shown());
    assertEquals("2, 4",m.valuesTextField.getString());
    m.commandAction(m.deleteAllCommand,m.valueList);
    m.commandAction(m.listBackCommand,m.valueList);
    assertEquals("",m.valuesTextField.getString());
    // With the list empty, the result command stays on the form instead of showing a result.
    m.commandAction(m.evaluateCommand,m.calcForm);
    assertSame(m.calcForm,shown());
  }
}
