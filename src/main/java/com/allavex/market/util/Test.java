/*
 * Passes a new Thread, as a Runnable, to an Executor field.
 */
package com.allavex.market.util;

import java.util.concurrent.Executor;

public class Test {
    
    Executor executor;
    
    void main() {
        executor.execute(new Thread());
    }
}
