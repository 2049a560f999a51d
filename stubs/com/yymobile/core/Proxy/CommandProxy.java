// Stand-in for the host's command proxy (commands the plug-in sends to the host app): logs each
// command; a query answers what was set for it with putAnswer, else "" (so parents mode is off).
package com.yymobile.core.Proxy;

import com.yy.mobile.util.log.Logger;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandProxy {
    private static final String TAG = "CommandProxy";
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public String query(String command) {
        String answer = answers.get(command);
        Logger.info(TAG, "query %s -> %s", command, answer);
        return answer == null ? "" : answer;
    }

    public void execute(String command, Object... args) {
        Logger.info(TAG, "execute %s %s", command, Arrays.toString(args));
    }

    public void putAnswer(String command, String answer) {
        answers.put(command, answer);
    }

    /** Sends a command to the host; answers what was set for it with putAnswer, else "". */
    public String sendCommand(String command, Object... args) {
        String answer = answers.get(command);
        Logger.info(TAG, "sendCommand %s %s -> %s", command, Arrays.toString(args), answer);
        return answer == null ? "" : answer;
    }

    /** The last command executed and its arguments (what the host was asked to do). */
    public volatile String lastCommand;
    public volatile Object[] lastArgs;

    public void invokeCommand(String command, Object[] args) {
        lastCommand = command;
        lastArgs = args;
        execute(command, args);
    }

    /** A query's answer: what was set for the command with putAnswer, else "". */
    public Object sendCommandForResult(String command, Object... args) {
        return query(command);
    }

    /** Runs a host command and answers what was set for it with putAnswer, else "". */
    public String executeCommand(String command, Object[] args) {
        return sendCommand(command, args);
    }

    /** The host's other name for invokeCommand. */
    public void invoke(String command, Object... args) {
        invokeCommand(command, args);
    }

    /** The host's other name for sendCommandForResult. */
    public String invokeForResult(String command, Object... args) {
        return query(command);
    }
}
