package glider.utils;

import java.awt.Component;

import javax.swing.ProgressMonitor;

/**
 * ProgressMonitor that remembers its progress, so a caller can advance it step by step.
 */
public class JJProgressMonitor extends ProgressMonitor
{
    private int progress = 0;

    public JJProgressMonitor(Component parent, Object message, String note, int min, int max)
    {
        super(parent, message, note, min, max);
        progress = min;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int newValue)
    {
        progress = newValue;
        super.setProgress(newValue);
    }
}
