package app.janus;

/**
 * Four boxed flags. The constructor overwrites the false defaults, nulls included.
 */
public class StateFlags {
    public StateFlags(Boolean flag1, Boolean flag2, Boolean flag3, Boolean flag4) {
        this.flagOne = flag1;
        this.flagTwo = flag2;
        this.flagThree = flag3;
        this.flagFour = flag4;
    }

    public Boolean flagOne = false;
    public Boolean flagTwo = false;
    public Boolean flagThree = false;
    public Boolean flagFour = false;
}
