/*
 * Supplies two values through static factory methods. The first is the application context, taken
 * from Hilt's ApplicationContextModule and rejected if null. The second is a kotlinx.serialization
 * Json whose serializers module registers concrete subclasses for the polymorphic bases EffectItem
 * and Named, so values typed as those bases are encoded and decoded through their subclasses.
 * provideJson first builds the module, then checks the builder settings, and last creates the
 * instance.
 */
package app.di;

import ai.prinolix.solmevia.models.SkyEffectItem;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.model.EffectElement;
import app.model.EffectItem;
import app.model.EffectList;
import app.model.FilterEffectItem;
import app.model.Named;
import app.model.SliderEffectElement;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.PolymorphicModuleBuilder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;
import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * Provides the application context and the JSON serializer.
 */
public final class AppModule {

    /**
     * Delegates to Hilt's generated factory and throws NullPointerException with Dagger's message
     * if that yields null.
     */
    public static Context provideContext(ApplicationContextModule contextModule) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Each polymorphic base gets its concrete subclasses, each with a serializer resolved against
     * the empty module. A new subclass needs its own subclass call on the matching builder before
     * buildTo.
     */
    public static Json provideJson() {
        SerializersModuleBuilder moduleBuilder = new SerializersModuleBuilder();
        KClass itemBase = Reflection.getOrCreateKotlinClass(EffectItem.class);
        // The null second argument registers no serializer for the base type itself, so only the
        // subclasses added below are known for EffectItem.
        PolymorphicModuleBuilder itemBuilder = new PolymorphicModuleBuilder(itemBase, null);
        KClass filterClass = Reflection.getOrCreateKotlinClass(FilterEffectItem.class);
        KType filterType = Reflection.typeOf(FilterEffectItem.class);
        SerializersModule emptyModule = SerializersModuleKt.getEmptySerializersModule();
        itemBuilder.subclass(filterClass, SerializersKt.serializer(emptyModule, filterType));
        itemBuilder.subclass(
                Reflection.getOrCreateKotlinClass(SkyEffectItem.class),
                SerializersKt.serializer(emptyModule, Reflection.typeOf(SkyEffectItem.class))
        );
        // buildTo copies the collected subclasses into moduleBuilder; without it EffectItem would
        // have no registered subclasses.
        itemBuilder.buildTo(moduleBuilder);
        KClass namedBase = Reflection.getOrCreateKotlinClass(Named.class);
        PolymorphicModuleBuilder namedBuilder = new PolymorphicModuleBuilder(namedBase, null);
        namedBuilder.subclass(
                Reflection.getOrCreateKotlinClass(EffectList.class),
                SerializersKt.serializer(emptyModule, Reflection.typeOf(EffectList.class))
        );
        namedBuilder.subclass(
                Reflection.getOrCreateKotlinClass(EffectElement.class),
                SerializersKt.serializer(emptyModule, Reflection.typeOf(EffectElement.class))
        );
        namedBuilder.subclass(
                Reflection.getOrCreateKotlinClass(SliderEffectElement.class),
                SerializersKt.serializer(emptyModule, Reflection.typeOf(SliderEffectElement.class))
        );
        namedBuilder.buildTo(moduleBuilder);
        SerializersModule module = moduleBuilder.build();

        // Starts from the library's default settings; only the serializers module is changed
        // below.
        Json.Default jsonDefaultMode = Json.Default;
        Intrinsics.checkNotNullParameter(jsonDefaultMode, "from");
        JsonBuilder jsonBuilder = new JsonBuilder(jsonDefaultMode);
        jsonBuilder.setSerializersModule(module);
        // These checks mirror the library's own validation. With the default settings, which use
        // no array polymorphism, no pretty printing and a four-space indent, none of them throws.
        if (jsonBuilder.getUseArrayPolymorphism() && !Intrinsics.areEqual(jsonBuilder.getClassDiscriminator(), "type")) {
            throw new IllegalArgumentException(
                    (
                            "Class discriminator should not be specified when array polymorphism is specified"
                    ).toString()
            );
        }
        if (!jsonBuilder.getPrettyPrint()) {
            if (!Intrinsics.areEqual(jsonBuilder.getPrettyPrintIndent(), "    ")) {
                throw new IllegalArgumentException(
                        "Indent should not be specified when default printing mode is used".toString()
                );
            }
        } else if (!Intrinsics.areEqual(jsonBuilder.getPrettyPrintIndent(), "    ")) {
            String indent = jsonBuilder.getPrettyPrintIndent();
            boolean isWhiteSpace = true;
            int i = 0;
            while (true) {
                if (i >= indent.length()) break;
                int ch = indent.charAt(i);
                // Codes 32, 9, 13 and 10 are space, tab, carriage return and newline; an empty
                // indent counts as whitespace.
                if (!(ch == 32 || ch == 9 || ch == 13 || ch == 10)) {
                    isWhiteSpace = false;
                    break;
                }
                i++;
            }
            if (!isWhiteSpace) {
                throw new IllegalArgumentException(
                        Intrinsics.stringPlus(
                                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ",
                                jsonBuilder.getPrettyPrintIndent()
                        ).toString()
                );
            }
        }
        // Gathers the builder's current settings into a JsonConfiguration.
        JsonConfiguration configuration = new JsonConfiguration(
                jsonBuilder.getEncodeDefaults(),
                jsonBuilder.getIgnoreUnknownKeys(),
                jsonBuilder.isLenient(),
                jsonBuilder.getAllowStructuredMapKeys(),
                jsonBuilder.getPrettyPrint(),
                jsonBuilder.getExplicitNulls(),
                jsonBuilder.getPrettyPrintIndent(),
                jsonBuilder.getCoerceInputValues(),
                jsonBuilder.getUseArrayPolymorphism(),
                jsonBuilder.getClassDiscriminator(),
                jsonBuilder.getAllowSpecialFloatingPointValues(),
                jsonBuilder.getUseAlternativeNames(),
                jsonBuilder.getNamingStrategy(),
                jsonBuilder.getDecodeEnumsCaseInsensitive(),
                jsonBuilder.getAllowTrailingComma(),
                jsonBuilder.getClassDiscriminatorMode()
        );
        // The returned instance is built by the library's Json function from Json.Default with
        // only the serializers module set. It keeps the default settings, including the "type"
        // class discriminator for polymorphic values.
        return JsonKt.Json(jsonDefaultMode, builder -> { builder.setSerializersModule(module); return kotlin.Unit.INSTANCE; });
    }
}
