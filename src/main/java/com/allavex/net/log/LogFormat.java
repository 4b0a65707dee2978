/*
 * Pretty-prints log payloads and frames them for output. JSON objects or arrays and XML are
 * re-indented with INDENT spaces, several segments are drawn inside one box-drawing frame, a
 * throwable becomes its full stack trace text, and a message can be filled with printf-style
 * arguments. The methods are static and independent, and formatBorder joins its lines with
 * XPrinter.lineSeparator.
 */
package com.allavex.net.log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Text formatting for XLog. Never returns null: text that cannot be formatted is kept as is.
 */
public class LogFormat {

    /**
     * The same indent width is used for JSON and for XML, where the transformer supports
     * indent-amount.
     */
    private static final int INDENT = 4;
    private static final String TOP = "╔════════════════════════════════════════════════════════════";
    private static final String MIDDLE = "╟────────────────────────────────────────────────────────────";
    private static final String BOTTOM = "╚════════════════════════════════════════════════════════════";

    public static String formatJson(String json) {
        if (json == null) {
            return "null";
        }
        try {
            String trimmed = json.trim();
            // Only text that starts with { or [ after trimming is parsed. Anything else, e.g.
            // "ok", skips parsing and falls through to the return below.
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(INDENT);
            } else if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(INDENT);
            }
        } catch (Exception ignore) {
            // not JSON: keep the raw text
        }
        // Reached for text that does not look like JSON and for parse failures, and returns the
        // original untrimmed input.
        return json;
    }

    public static String formatXml(String xml) {
        if (xml == null) {
            return "null";
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // OutputKeys.INDENT only turns indenting on; this Apache xslt output property sets the
            // number of spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(INDENT));
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            // Malformed XML or any transformer failure gives back the input unchanged.
            return xml;
        }
    }

    public static String formatBorder(String... segments) {
        String sep = XPrinter.lineSeparator;
        StringBuilder sb = new StringBuilder(TOP);
        // A null array yields just TOP and BOTTOM, and a null segment prints as "null" through
        // String.valueOf.
        for (int i = 0; segments != null && i < segments.length; i++) {
            if (i > 0) {
                sb.append(sep).append(MIDDLE);
            }
            // Splits on "\n" only, and split drops trailing empty strings. Example: ("a\nb", "c")
            // gives TOP, "║ a", "║ b", MIDDLE, "║ c", BOTTOM, and "a\n" gives a single line.
            for (String line : String.valueOf(segments[i]).split("\n")) {
                sb.append(sep).append("║ ").append(line);
            }
        }
        return sb.append(sep).append(BOTTOM).toString();
    }

    public static String formatThrowable(Throwable t) {
        if (t == null) {
            return "null";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        // Pushes anything still held by the PrintWriter into the StringWriter before it is read.
        pw.flush();
        return sw.toString();
    }

    public static String formatArgs(String msg, Object... args) {
        // Without arguments the message is returned as is, so text such as "100%" is not parsed as
        // a format string and cannot throw.
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
