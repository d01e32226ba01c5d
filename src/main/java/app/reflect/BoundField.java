/*
 * Describes one named property of a class for reading and writing by reflection, backed by a
 * Field, a Method, or both. The full constructor takes the property's raw and generic types from a
 * setter parameter, a getter return or the field, then narrows type variables through
 * getSuperTypeArgument or resolve against a context class and type. getValue and setValue choose
 * between the field and the method, and instances sort by precedence and then by name. The quoted
 * name is built once so the property can be written in the form "name":.
 */
package app.reflect;

import app.adapter.ValueAdapter;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class BoundField implements Comparable<BoundField> {
    public final String name;
    public final Class<?> declaringClass;
    public final Class<?> rawType;
    public final Type genericType;
    public final Method method;
    public final Field field;
    /**
     * Primary sort key for compareTo: lower values sort first, and names only break ties.
     */
    private int precedence;
    public final boolean isEnum;

    /**
     * getAdapter returns this adapter when it is set, otherwise fallbackAdapter.
     */
    private final ValueAdapter primaryAdapter;
    private final ValueAdapter fallbackAdapter;

    /**
     * When true, getValue reads the field directly instead of invoking the method.
     */
    public final boolean serialized;
    public final boolean isTransient;
    public final boolean isFinal;

    /**
     * The name wrapped in double quotes and followed by a colon: for id the five chars are "id":,
     * hence the name length plus 3.
     */
    public final char[] quotedNameChars;

    /**
     * Builds a field-only property: method and both adapters are null, so getValue and setValue
     * use the field and getAdapter returns null. serialized is true exactly when a field is given,
     * and isFinal is always false here.
     */
    public BoundField(String name, Class<?> declaringClass, Class<?> rawType, Type genericType, Field field, int precedence, int primaryAdapterIndex) {
        this.name = name;
        this.declaringClass = declaringClass;
        this.rawType = rawType;
        this.genericType = genericType;
        this.method = null;
        this.field = field;
        this.precedence = precedence;
        this.isEnum = rawType.isEnum();
        this.primaryAdapter = null;
        this.fallbackAdapter = null;

        if (field != null) {
            int fieldModifiers = field.getModifiers();

            this.serialized = true;
            this.isTransient = Modifier.isTransient(fieldModifiers);
        } else {
            this.serialized = false;
            this.isTransient = false;
        }
        this.isFinal = false;

        int quotedNameLength = name.length();
        quotedNameChars = new char[quotedNameLength + 3];
        // Copying at offset 1 leaves index 0 for the opening quote; the closing quote and the
        // colon fill the last two slots.
        name.getChars(0, name.length(), quotedNameChars, 1);
        quotedNameChars[0] = '"';
        quotedNameChars[quotedNameLength + 1] = '"';
        quotedNameChars[quotedNameLength + 2] = ':';
    }

    /**
     * Substitutes type variables in toResolve using the context class and its type, and returns
     * anything it cannot substitute unchanged. A null context or context type returns toResolve at
     * once.
     */
    public static Type resolve(Class<?> context, Type contextType, Type toResolve) {
        if (context == null) return toResolve;
        if (contextType == null) return toResolve;

        // A generic array whose component resolves to something new becomes a plain array Class of
        // the component's raw type, obtained from a zero-length instance, so the component's type
        // arguments are dropped.
        if (toResolve instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) toResolve;

            Type toResolveComponentType = arrayType.getGenericComponentType();
            Type resolvedComponentType = resolve(context, contextType, toResolveComponentType);

            if (toResolveComponentType != resolvedComponentType) {
                return Array.newInstance(EventHost.getRawType(resolvedComponentType), 0).getClass();
            }

            return toResolve;
        }

        // Substituting variables and parameterized types needs a context type that
        // EventHost.isParameterized accepts.
        if (!EventHost.isParameterized(contextType)) {
            return toResolve;
        }

        // A type variable is matched by name against the parameters of the context's raw type and
        // replaced by the actual argument at the same index. With context Box<String> and Box
        // declaring T, T resolves to String. With no match it falls through and is returned
        // unchanged.
        if (toResolve instanceof TypeVariable) {
            ParameterizedType parameterizedTypeContext = (ParameterizedType) EventHost.toParameterized(contextType);
            Class<?> contextRawType = EventHost.getRawType(parameterizedTypeContext);

            TypeVariable typeVariable = (TypeVariable) toResolve;

            for (int i = 0; i < contextRawType.getTypeParameters().length; i ++) {
                if (contextRawType.getTypeParameters()[i].getName().equals(typeVariable.getName())) {
                    return parameterizedTypeContext.getActualTypeArguments()[i];
                }
            }
        }

        // Only arguments that are themselves type variables are replaced. They are matched by name
        // against the context's own type parameters when the context type is parameterized, or
        // else against the superclass's parameters and the generic superclass's arguments. Nested
        // variables, such as the T in List<List<T>>, stay as they are. A new ParameterizedTypeImpl
        // is built only if some argument changed.
        if (toResolve instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) toResolve;

            Type[] args = parameterizedType.getActualTypeArguments();

            boolean changed = false;

            ParameterizedType superType;
            TypeVariable[] typeParameters = null;
            if (contextType instanceof ParameterizedType) {
                superType = (ParameterizedType) contextType;
                typeParameters = context.getTypeParameters();
            } else if (context.getGenericSuperclass() instanceof ParameterizedType) {
                superType = (ParameterizedType) context.getGenericSuperclass();
                typeParameters = context.getSuperclass().getTypeParameters();
            } else {
                superType = null;
            }

            Type[] superArgs = null;

            for (int i = 0; i < args.length && superType != null; i++) {
                Type argType = args[i];

                if (argType instanceof TypeVariable) {
                    TypeVariable typeVar = (TypeVariable) argType;

                    for (int j = 0; j < typeParameters.length; j++) {
                        if (typeParameters[j].getName().equals(typeVar.getName())) {
                            // Fetched only once, when the first match needs it.
                            if (superArgs == null) {
                                superArgs = superType.getActualTypeArguments();
                            }

                            args[i] = superArgs[j];
                            changed = true;
                        }
                    }
                }
            }

            if (changed) {
                return new ParameterizedTypeImpl(args, parameterizedType.getOwnerType(), parameterizedType.getRawType());
            }

        }

        return toResolve;
    }

    /**
     * Climbs the generic superclass chain from searchClass to the first parameterized superclass
     * whose raw type is the class declaring typeVar. It then returns the argument at that
     * variable's position, matching the variable by identity. For IntBox extends Box<Integer> and
     * Box's T it returns Integer. It returns null when the chain reaches a class with no
     * superclass, or when the variable is not found in that declaration.
     */
    public static Type getSuperTypeArgument(Class<?> searchClass, TypeVariable<?> typeVar) {
        GenericDeclaration searchTypeDeclaration = typeVar.getGenericDeclaration();

        Type genericSuper;
        while ((genericSuper = searchClass.getGenericSuperclass()) != null) {
            if (genericSuper instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genericSuper;

                if (parameterizedType.getRawType() == searchTypeDeclaration) {
                    TypeVariable[] typeParameters = searchTypeDeclaration.getTypeParameters();
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

                    for (int i = 0; i < typeParameters.length; i++) {
                        if (typeParameters[i] == typeVar) {
                            return actualTypeArguments[i];
                        }
                    }

                    return null;
                }

            }

            // Raw superclasses are passed over, and the search continues from the class that
            // EventHost.getRawType gives for the superclass.
            searchClass = EventHost.getRawType(genericSuper);
        }

        return null;
    }

    @Override
    public int compareTo(BoundField other) {
        int ownPrecedence = precedence;
        int otherPrecedence = other.precedence;

        if (ownPrecedence < otherPrecedence) {
            return -1;
        } else if (ownPrecedence > otherPrecedence) {
            return 1;
        }

        // NB: lexicographic
        return name.compareTo(other.name);
    }

    /**
     * Looks only at precedence, so properties with different names but equal precedence match.
     */
    public boolean isSamePrecedence(BoundField other) {
        return other == this || precedence == other.precedence;
    }

    /**
     * When serialized is false, method must be non-null and take no arguments, because it is
     * invoked with none.
     */
    public Object getValue(Object target) throws IllegalAccessException, InvocationTargetException {
        if (serialized)
            return field.get(target);

        return method.invoke(target);
    }

    /**
     * Null only if both adapters are null, as with the field-only constructor.
     */
    public ValueAdapter getAdapter() {
        return primaryAdapter != null ? primaryAdapter : fallbackAdapter;
    }

    /**
     * A method, when present, takes priority over the field and is invoked with the value as its
     * single argument; otherwise the field is set directly.
     */
    public void setValue(Object target, Object value) throws IllegalAccessException, InvocationTargetException {
        if (method != null) {
            method.invoke(target, value);

        } else {

            field.set(target, value);
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Builds a property from a method, a field or both, resolving its types against contextClass
     * and contextType. serialized is true when there is no method, or when bit 0x1 is set in the
     * field's modifiers and the method's return type equals the field's type, which lets getValue
     * read the field.
     */
    public BoundField(String name, Method method, Field field, Class<?> contextClass, Type contextType, int precedence, int primaryAdapterIndex, ValueAdapter fallback, ValueAdapter primary, boolean useGenericTypes) {
        this.name = name;
        this.method = method;
        this.field = field;
        this.precedence = precedence;
        this.fallbackAdapter = fallback;
        this.primaryAdapter = primary;

        if (field != null) {
            int fieldModifiers = field.getModifiers();

            this.serialized = method == null || (fieldModifiers & 0x1) != 0 && (method.getReturnType() == field.getType());
            this.isTransient = (fieldModifiers & 0x80) != 0;
        } else {
            this.serialized = false;
            this.isTransient = false;
        }

        int quotedNameLength = name.length();
        quotedNameChars = new char[quotedNameLength + 3];
        name.getChars(0, name.length(), quotedNameChars, 1);
        quotedNameChars[0] = '"';
        quotedNameChars[quotedNameLength + 1] = '"';
        quotedNameChars[quotedNameLength + 2] = ':';

        Class<?> rawType;
        Type genericType;

        // A one-parameter method is treated as a setter: the type comes from its parameter and
        // isFinal is false. Any other parameter count is treated as a getter: the type comes from
        // the return type and isFinal is true.
        if (method != null) {
            Class<?>[] params = method.getParameterTypes();

            if (params.length == 1) {
                rawType = params[0];


                // Generic types are kept only when useGenericTypes is set and the type is not
                // Class, String or a primitive; otherwise the raw class serves as the generic
                // type.
                if (rawType != Class.class && rawType != String.class && !rawType.isPrimitive() && useGenericTypes) {
                    genericType = method.getGenericParameterTypes()[0];
                } else {
                    genericType = rawType;
                }

                this.isFinal = false;
            } else {
                rawType = method.getReturnType();
                // Getters exclude only Class from generic typing.
                if (rawType != Class.class && useGenericTypes) {
                    genericType = method.getGenericReturnType();
                } else {
                    genericType = rawType;
                }

                this.isFinal = true;
            }

            this.declaringClass = method.getDeclaringClass();
        } else {
            rawType = field.getType();
            // Fields also exclude enums from generic typing and take isFinal from the field's own
            // modifier.
            if (!rawType.isPrimitive() && rawType != String.class && !rawType.isEnum() && useGenericTypes) {
                genericType = field.getGenericType();
            } else {
                genericType = rawType;
            }

            this.declaringClass = field.getDeclaringClass();
            this.isFinal = Modifier.isFinal(field.getModifiers());

        }

        // A property typed by an erased type variable (raw type Object) is looked up through
        // contextClass's superclass chain. For example, field T value in Box<T>, seen from IntBox
        // extends Box<Integer>, becomes Integer. On success the constructor returns early and
        // skips resolve; every final field is already set by then.
        if (contextClass != null && rawType == Object.class && genericType instanceof TypeVariable) {
            Type value = getSuperTypeArgument(contextClass, (TypeVariable<?>) genericType);

            if (value != null) {
                this.rawType = EventHost.getRawType(value);
                this.genericType = value;
                this.isEnum = this.rawType.isEnum();
                return;
            }
        }

        // Other non-Class types go through resolve, with contextClass used when contextType is
        // null. rawType changes only when the result is a ParameterizedType or a Class, so an
        // unresolved type variable keeps the declared raw type.
        if (!(genericType instanceof Class)) {
            Type resolved = resolve(contextClass, contextType == null ? contextClass : contextType, genericType);


            if (resolved != genericType) {
                if (resolved instanceof ParameterizedType) {
                    rawType = EventHost.getRawType(resolved);
                } else if (resolved instanceof Class) {
                    rawType = EventHost.getRawType(resolved);
                }

            }

            genericType = resolved;
        }

        this.genericType = genericType;
        this.rawType = rawType;
        this.isEnum = rawType.isArray() ? false : rawType.isEnum();
    }


}
