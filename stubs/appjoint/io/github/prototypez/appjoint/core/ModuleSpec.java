// Stand-in for AppJoint's @ModuleSpec: marks a module Application, listed in META-INF/services/android.app.Application.
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ModuleSpec {
}
