package pe.gardano.pseudocode.core.events;

/**
 * The running program asks for one input value; a null variable name means "press a key". The
 * subscriber that serves it sets the value before post() returns.
 */
public class PseudocodeInputEvent {

    private final String variableName;
    private String value;

    public PseudocodeInputEvent(String variableName) {
        this.variableName = variableName;
    }

    public String getVariableName() {
        return variableName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
