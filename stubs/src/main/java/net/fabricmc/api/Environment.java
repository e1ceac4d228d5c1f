// Stand-in for Fabric Loader's @Environment: not Fabric's code. Marks client-only code; the stand-in runs both sides in one JVM.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
