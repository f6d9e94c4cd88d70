/*
 * Abstract GridBag panel with one start/stop toggle button at row 0. Subclasses create the button
 * and its texts in initButtons, then add their own rows below it using leftvpos. A click while the
 * start text shows calls perform on each registered ProgramControlListener on a new thread and
 * switches the button to the stop text. A click while the stop text shows calls requestStop and
 * switches back. showStop records which text is shown, and a progress event flagged as stop also
 * resets it through the event queue.
 */
package gui.Widgets;

import commandline.Encoder.ProgressEvent;
import commandline.Encoder.ProgressListener;
import commandline.Program;
import commandline.ProgramControlListener;
import commandline.debuggingCode.Debug;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.JButton;

public abstract class MySettingsPanel extends MyJPanel implements ProgressListener
{

    protected GridBagConstraints c;
    protected JButton startstopButton;
    /**
     * True while the button shows stopText, so the next click is treated as a stop request.
     */
    protected volatile boolean showStop;
    protected int leftvpos = 0;

    private ArrayList<ProgramControlListener> programListeners;

    protected String startText;
    protected String stopText;

    public MySettingsPanel()
    {
        this.setLayout(new GridBagLayout());
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.1;

        programListeners = new ArrayList<ProgramControlListener>();
        showStop = false;

        // Subclasses must assign startstopButton here, because the next line registers on it and a
        // null button throws NullPointerException.
        initButtons();
        startstopButton.addActionListener(this);

        c.gridx = 0;
        // The button takes row 0, which leaves leftvpos at 1 for subclass rows.
        c.gridy = leftvpos++;
        super.add(startstopButton,c);

        this.setName("SettingsPanel");

        Debug.print(this.getName());
    }

    abstract protected void initButtons();

    public void setProgramListener(ProgramControlListener programListener)
    {
        Debug.print("In "+this.getClass().getSimpleName()+ " ProgramListener SubScribed: "+programListener.getClass().getSimpleName());
        // Any earlier listeners are dropped, so at most one is held after this call; a null
        // argument fails in the debug line before the list changes.
        this.programListeners.clear();
        this.programListeners.add(programListener);
    }

    public void clearProgramListeners()
    {
        programListeners.clear();
    }

    protected void stopProgramListeners()
    {
        Debug.print("In "+this.getClass().getSimpleName()+"stopping all programListeners");
        for(ProgramControlListener programListener: programListeners)
        {
            programListener.requestStop();
        }
    }

    protected void startProgramListeners()
    {
        for(ProgramControlListener programListener: programListeners)
        {
            programListener.perform();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == startstopButton)
        {
            if(showStop)
            {
                Debug.print(e.getActionCommand());
                stopProgramListeners();
                Debug.print(this.getClass().getSimpleName() + " requested stop");
                paintStartButton();
                showStop = !showStop;
            }
            else{
                // Listeners run on their own thread so the GUI stays responsive
                Runnable runner = new Runnable() {
                    public void run() {
                        startProgramListeners();
                    }
                };


                // Each start click creates a fresh thread, so perform runs off the event thread.
                Thread t = new Thread(runner);
                t.start();

                paintStopButton();
                // The flag is flipped right after the thread starts, so the next click takes the
                // stop branch.
                showStop = !showStop;
            }
        }
    }

    private void paintStopButton()
    {
        startstopButton.setText(stopText);
        startstopButton.repaint();
    }

    private void paintStartButton()
    {
        startstopButton.setText(startText);
        startstopButton.repaint();
    }

    /**
     * The program's stop event turns the button back to startText.
     */
    public void registerWithSubscriber(Program subScribeTo)
    {
        subScribeTo.addProgressListener(this);
    }

    public void itemStateChanged(ItemEvent e)
    {

    }

    public void propertyChange(PropertyChangeEvent evt)
    {

    }

    @Override
    public void updateProgress(final ProgressEvent progressEvent)
    {

        // The button is changed on the event thread; events not flagged as stop leave both the
        // button and showStop unchanged.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                if(progressEvent.isStop())
                {
                    paintStartButton();
                    showStop = false;
                }}});
    }
}
