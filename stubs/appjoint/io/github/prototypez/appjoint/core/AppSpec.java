// Stand-in for AppJoint's @AppSpec: marks the main Application, which forwards its lifecycle through AppJoint.get().
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AppSpec {
}
