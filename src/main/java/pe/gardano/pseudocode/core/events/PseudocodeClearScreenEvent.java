package pe.gardano.pseudocode.core.events;

/**
 * The running program clears the output screen.
 */
public class PseudocodeClearScreenEvent {
}
