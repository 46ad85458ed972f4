package app.di;

import ai.prinolix.solmevia.models.SkyEffectItem;

import android.content.Context;

import appcontext.ApplicationContextModule;

import app.model.EffectElement;
import effects.EffectItem;
import app.model.EffectList;
import app.model.FilterEffectItem;
import app.model.Named;
import app.model.SliderEffectElement;

import factory.Factory;

import intrinsics.Intrinsics;

import java.util.Objects;

import json.Json;
import json.JsonBuilder;
import json.JsonConfiguration;
import json.JsonImpl;

import modules.SerializersModuleBuilder;
import modules.SerializersModuleImpl;
import modules.SerializersModules;

import polymorphic.PolymorphicModuleBuilder;

import reflection.Reflection;

import serialization.Serializers;

import setup.JsonModuleConfigurer;

import types.KotlinClass;
import types.KotlinType;

/**
 * Provides the application context and the JSON serializer.
 */
public final class AppModule implements Factory {

    /**
     * Throws NullPointerException when the module holds no context.
     */
    public static Context provideContext(ApplicationContextModule contextModule) {
        Context context = contextModule.applicationContext;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Registers the polymorphic subtypes: FilterEffectItem and SkyEffectItem under EffectItem, and
     * EffectList, EffectElement and SliderEffectElement under Named. A subtype missing here cannot
     * be encoded or decoded through its base type.
     */
    public static Json provideJson() {
        SerializersModuleBuilder moduleBuilder = new SerializersModuleBuilder();
        KotlinClass itemBase = Reflection.getOrCreateKotlinClass(EffectItem.class);
        PolymorphicModuleBuilder itemBuilder = new PolymorphicModuleBuilder(itemBase);
        KotlinClass filterClass = Reflection.getOrCreateKotlinClass(FilterEffectItem.class);
        KotlinType filterType = Reflection.typeOf(FilterEffectItem.class);
        SerializersModuleImpl emptyModule = SerializersModules.EMPTY;
        // Subclass serializers are resolved against the empty module, so they do not see the
        // registrations being built here.
        itemBuilder.subclass(filterClass, Serializers.serializer(emptyModule, filterType));
        itemBuilder.subclass(
                Reflection.getOrCreateKotlinClass(SkyEffectItem.class),
                Serializers.serializer(emptyModule, Reflection.typeOf(SkyEffectItem.class))
        );
        itemBuilder.buildTo(moduleBuilder);
        KotlinClass namedBase = Reflection.getOrCreateKotlinClass(Named.class);
        PolymorphicModuleBuilder namedBuilder = new PolymorphicModuleBuilder(namedBase);
        namedBuilder.subclass(
                Reflection.getOrCreateKotlinClass(EffectList.class),
                Serializers.serializer(emptyModule, Reflection.typeOf(EffectList.class))
        );
        namedBuilder.subclass(
                Reflection.getOrCreateKotlinClass(EffectElement.class),
                Serializers.serializer(emptyModule, Reflection.typeOf(EffectElement.class))
        );
        namedBuilder.subclass(
                Reflection.getOrCreateKotlinClass(SliderEffectElement.class),
                Serializers.serializer(emptyModule, Reflection.typeOf(SliderEffectElement.class))
        );
        namedBuilder.buildTo(moduleBuilder);
        // Built only after both polymorphic groups have been added to moduleBuilder.
        SerializersModuleImpl module = new SerializersModuleImpl(
                moduleBuilder.contextualSerializers,
                moduleBuilder.polymorphicSerializers,
                moduleBuilder.polymorphicDefaultSerializers,
                moduleBuilder.polymorphicNamedSerializers,
                moduleBuilder.polymorphicDefaultDeserializers
        );
        JsonModuleConfigurer configurer = new JsonModuleConfigurer(module);

        // Starts from the default settings; the configurer then applies the module.
        Json.Default jsonDefaultMode = Json.DEFAULT;
        Intrinsics.checkNotNullParameter(jsonDefaultMode, "from");
        JsonBuilder jsonBuilder = new JsonBuilder(jsonDefaultMode);
        configurer.invoke(jsonBuilder);
        // "type" is the default discriminator, so any other value set together with array
        // polymorphism is rejected.
        if (jsonBuilder.useArrayPolymorphism && !Intrinsics.areEqual(jsonBuilder.classDiscriminator, "type")) {
            throw new IllegalArgumentException(
                    (
                            "Class discriminator should not be specified when array polymorphism is specified"
                    ).toString()
            );
        }
        // Four spaces counts as the default indent. Any other indent is allowed only when pretty
        // printing is on.
        if (!jsonBuilder.prettyPrint) {
            if (!Intrinsics.areEqual(jsonBuilder.prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException(
                        "Indent should not be specified when default printing mode is used".toString()
                );
            }
        } else if (!Intrinsics.areEqual(jsonBuilder.prettyPrintIndent, "    ")) {
            // A custom indent may contain only space (32), tab (9), carriage return (13) or line
            // feed (10).
            String string = jsonBuilder.prettyPrintIndent;
            boolean isWhiteSpace = true;
            int i = 0;
            while (true) {
                if (i >= string.length()) break;
                int ch = string.charAt(i);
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
                                jsonBuilder.prettyPrintIndent
                        ).toString()
                );
            }
        }
        JsonConfiguration configuration = new JsonConfiguration(
                jsonBuilder.encodeDefaults,
                jsonBuilder.ignoreUnknownKeys,
                jsonBuilder.isLenient,
                jsonBuilder.allowStructuredMapKeys,
                jsonBuilder.prettyPrint,
                jsonBuilder.explicitNulls,
                jsonBuilder.prettyPrintIndent,
                jsonBuilder.coerceInputValues,
                jsonBuilder.useArrayPolymorphism,
                jsonBuilder.classDiscriminator,
                jsonBuilder.allowSpecialFloatingPointValues,
                jsonBuilder.useAlternativeNames
        );
        return new JsonImpl(configuration, jsonBuilder.serializersModule);
    }
}
