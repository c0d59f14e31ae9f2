package pe.gardano.pseudocode.core.logic;

import java.util.LinkedList;
import java.util.Map;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;

import pe.gardano.pseudocode.core.eventbus.EventBus;
import pe.gardano.pseudocode.core.events.PseudocodeClearScreenEvent;
import pe.gardano.pseudocode.core.events.PseudocodeInputEvent;
import pe.gardano.pseudocode.core.events.PseudocodeOutputEvent;
import pe.gardano.pseudocode.core.generated.spanish.pseintGrammarLexer;
import pe.gardano.pseudocode.core.generated.spanish.pseintGrammarParser;
import pe.gardano.pseudocode.core.logic.spanish.MainVisitor;
import pe.gardano.pseudocode.core.logic.spanish.ProcedureVisitor;

/**
 * The Spanish interpreter and the base of the other dialects. startParsing blocks its caller's
 * thread until the program ends with exactly one of onFinishSuccessful / onFinishFail. The
 * visitors reach this object through the event bus: output, clear screen and input requests,
 * posted on the run's thread. cancel() and stop() interrupt that thread, which ends the run at the
 * next statement, sleep or input wait.
 */
public class Interpreter implements EventBus.Subscriber {

    private static final EventBus EVENT_BUS = new EventBus();

    protected BaseProcedureVisitor<?> procVisitor;
    protected BaseMainVisitor<?> mainVisitor;

    private final Object lock = new Object();
    private volatile InterpreterListener interpreterListener;
    private volatile Thread runThread;
    private boolean canceled;
    private boolean inputReady;
    private String inputValue;

    public static EventBus getEventBusInstance() {
        return EVENT_BUS;
    }

    public void startParsing(String code, InterpreterListener interpreterListener, boolean esNecesarioleerInput) {
        startParsing(code, new LinkedList<String>(), interpreterListener, esNecesarioleerInput);
    }

    /**
     * With esNecesarioleerInput true every read asks the listener (onInputEvent); with false the
     * reads take inputList's entries in order.
     */
    public void startParsing(String code, LinkedList<String> inputList, InterpreterListener interpreterListener, boolean esNecesarioleerInput) {
        getEventBusInstance().register(this);
        setInterpreterListener(interpreterListener);
        if (!serviceValidation()) {
            unRegister();
            interpreterListener.onFinishFail("Servicio no habilitado");
            return;
        }
        try {
            ParserRuleContext context = parse(code);
            procVisitor = newProcedureVisitor();
            procVisitor.visitParse(context);
            mainVisitor = newMainVisitor(procVisitor.getProcedures(), inputList);
            mainVisitor.setReadInputRequired(esNecesarioleerInput);
            mainVisitor.visitParse(context);
        } catch (Exception e) {
            unRegister();
            interpreterListener.onFinishFail(e.getMessage());
            return;
        }
        interpreterListener.onFinishSuccessful();
        unRegister();
    }

    /**
     * Only parses: exactly one of onSuccess / onError.
     */
    public void validateCode(String code, InterpreterValidatorListener interpreterValidatorListener) {
        try {
            parse(code);
        } catch (Exception e) {
            interpreterValidatorListener.onError();
            return;
        }
        interpreterValidatorListener.onSuccess();
    }

    /**
     * Parses with this dialect's grammar; a syntax error throws through its ErrorHandling.logError.
     */
    protected ParserRuleContext parse(String code) {
        pseintGrammarLexer lexer = new pseintGrammarLexer(CharStreams.fromString(code));
        return new pseintGrammarParser(new CommonTokenStream(lexer)).pseint();
    }

    protected BaseProcedureVisitor<?> newProcedureVisitor() {
        return new ProcedureVisitor<>();
    }

    protected BaseMainVisitor<?> newMainVisitor(Map<String, ParserRuleContext> procedures, LinkedList<String> inputList) {
        return new MainVisitor<>(procedures, inputList);
    }

    /**
     * Nothing in the program says what this checks; every run is allowed.
     */
    protected boolean serviceValidation() {
        return true;
    }

    /**
     * Called first on the run's thread: events posted from that thread belong to this run.
     */
    protected void setInterpreterListener(InterpreterListener interpreterListener) {
        this.interpreterListener = interpreterListener;
        synchronized (lock) {
            runThread = Thread.currentThread();
            if (canceled) {
                runThread.interrupt();
            }
        }
    }

    /**
     * Leaves the bus; on the run's thread it also ends the run, so a late cancel() interrupts
     * nothing, and clears the interrupt that a cancel left.
     */
    protected void unRegister() {
        getEventBusInstance().unregister(this);
        synchronized (lock) {
            if (runThread == Thread.currentThread()) {
                runThread = null;
                Thread.interrupted();
            }
        }
    }

    public void setInputValue(String value) {
        synchronized (lock) {
            inputValue = value;
            inputReady = true;
            lock.notifyAll();
        }
    }

    public void cancel() {
        synchronized (lock) {
            canceled = true;
            if (runThread != null) {
                runThread.interrupt();
            }
            lock.notifyAll();
        }
    }

    public void stop() {
        cancel();
    }

    @Override
    public void onEvent(Object event) {
        InterpreterListener listener = interpreterListener;
        if (listener == null || Thread.currentThread() != runThread) {
            return;
        }
        if (event instanceof PseudocodeOutputEvent) {
            PseudocodeOutputEvent output = (PseudocodeOutputEvent) event;
            if (output.isError()) {
                listener.onErrorMessage(output.getMessage());
            } else {
                listener.onMessage(output.getMessage());
            }
        } else if (event instanceof PseudocodeClearScreenEvent) {
            listener.onClearScreen();
        } else if (event instanceof PseudocodeInputEvent) {
            PseudocodeInputEvent input = (PseudocodeInputEvent) event;
            input.setValue(waitForInput(listener, input.getVariableName()));
        }
    }

    /**
     * The value may come from inside onInputEvent, before the wait starts.
     */
    private String waitForInput(InterpreterListener listener, String variableName) {
        synchronized (lock) {
            inputReady = false;
            inputValue = null;
        }
        listener.onInputEvent(variableName);
        synchronized (lock) {
            try {
                while (!inputReady && !canceled) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                canceled = true;
            }
            if (canceled) {
                Thread.currentThread().interrupt();
            }
            return inputValue;
        }
    }
}
