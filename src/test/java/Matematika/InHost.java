package Matematika;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator's headless host and works it as a user does, by its commands. */
public abstract class InHost
{
  protected Matematika_2 m;

  @Before
  public void start()
  {
    System.setProperty("java.awt.headless","true");
    Headless.main(new String[]{"--appclassloader","system","Matematika.Matematika_2"});
    m = (Matematika_2)MIDletBridge.getCurrentMIDlet();
  }

  /** Waits until the host has handled every queued event, then returns the screen it shows. */
  protected Displayable shown() throws InterruptedException
  {
    final CountDownLatch done = new CountDownLatch(1);
    m.display.callSerially(new Runnable(){ public void run(){ done.countDown(); } });
    assertTrue(done.await(5,TimeUnit.SECONDS));
    return m.display.getCurrent();
  }

  protected void pick(List list,int index)
  {
    list.setSelectedIndex(index,true);
    m.commandAction(List.SELECT_COMMAND,list);
  }

  /** Chooses English in the language list, then the main menu entry and its submenu entry. */
  protected void open(int menu,int entry)
  {
    pick(m.languageList,0);
    pick(m.mainMenu,menu);
    pick(m.subMenu,entry);
  }

  /** Fills the form's fields in order. */
  protected void fill(String... values)
  {
    TextField[] fields = {m.firstInput,m.secondInput,m.thirdInput,m.fourthInput,m.fifthInput};
    for(int i=0;i<values.length;i++)
      fields[i].setString(values[i]);
  }

  /** Fills the form's fields, presses Result and returns the text of the result screen. */
  protected String evaluate(String... values)
  {
    fill(values);
    m.commandAction(m.evaluateCommand,m.calcForm);
    return text(m.resultForm);
  }

  /** Adds each value to the list input with its Add command. */
  protected void add(String... values)
  {
    for(int i=0;i<values.length;i++)
    {
      m.valueField.setString(values[i]);
      m.commandAction(m.addValueCommand,m.valueField);
    }
  }

  protected static String text(Form form)
  {
    return ((StringItem)form.get(0)).getText();
  }
}
