package catalog

import android.content.Context
import android.opengl.Matrix
import app.filters.GlFilterData
import app.gl.input.FloatValue
import app.gl.input.IntValue
import app.gl.input.MatrixValue
import app.gl.input.ShaderAttribute
import app.gl.input.ShaderUniform
import app.gl.input.TextureUniform
import app.gl.input.VertexAttribute

/**
 * The shader inputs every filter of the render graph has, and the shared lookup (tone) filter.
 */
object ShaderCatalog {

    private const val VERTEX_SHADER = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """

    /**
     * Applies a 512x512 colour lookup table (8x8 tiles of 64x64, slot 1) to the image (slot 0) by
     * intensity (0..100); with hasLookup 0 the image passes unchanged.
     */
    private const val LOOKUP_SHADER = """
            precision highp float;
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            uniform float intensity;
            uniform int hasLookup;
            
            void main()
            {
                vec4 color = texture2D(inputImageTexture, textureCoordinate);
                if (hasLookup == 0) { gl_FragColor = color; return; }
                float blue = color.b * 63.0;
                vec2 quad1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));
                vec2 quad2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));
                vec2 inner = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;
                vec4 new1 = texture2D(inputImageTexture2, quad1 * 0.125 + inner);
                vec4 new2 = texture2D(inputImageTexture2, quad2 * 0.125 + inner);
                vec4 mapped = mix(new1, new2, fract(blue));
                gl_FragColor = vec4(mix(color.rgb, mapped.rgb, intensity / 100.0), color.a);
            }
            """

    /**
     * The quad's corners and texture coordinates and the three source textures (slots 0..2).
     */
    fun uniformList(): MutableList<ShaderAttribute> = mutableListOf(
        VertexAttribute("position"),
        VertexAttribute("inputTextureCoordinate"),
        TextureUniform("inputImageTexture", 0),
        TextureUniform("inputImageTexture2", 1),
        TextureUniform("inputImageTexture3", 2)
    )

    /**
     * uniformList with the matrices of a movable layer, both identity at first.
     */
    fun newAttributeList(): MutableList<ShaderAttribute> = uniformList().apply {
        add(ShaderUniform("mvpMatrix", MatrixValue(identity())))
        add(ShaderUniform("orthographicMatrix", MatrixValue(identity())))
    }

    fun lookupFilterData(context: Context) = GlFilterData(
        VERTEX_SHADER,
        LOOKUP_SHADER,
        uniformList().apply {
            add(ShaderUniform("intensity", FloatValue(100f)))
            add(ShaderUniform("hasLookup", IntValue(0)))
        }
    )

    private fun identity() = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
}
