/*
 * Builds the render graph for the sky composite. Six textures become resource nodes and each
 * shader filter gets a GLInputManager, most of them stored on the capability so the other commands
 * can change uniforms after the build. The base chain blends the base with the vibrance texture,
 * then applies the lookup. The sky chain runs details, the sky filter, the lookup, the transform
 * and the mask blend, and a final blend joins both chains. The graph is then built at canvas size,
 * attached to the effect source, and the transform gesture is created.
 */
package app.solmevia.command

import filter.AspectCorrectionFilter
import catalog.ShaderCatalog
import com.mirator.skychanger.R
import command.Command
import app.filters.GlFilterData
import app.gl.CanvasGeometry
import app.gl.ScaleType
import graph.GraphBuilder
import java.nio.Buffer
import graph.node.ComputeNode
import render.RenderCapability
import resource.readTextFile
import app.gl.input.FloatBufferValue
import app.gl.input.FloatValue
import app.gl.input.GLInputManager
import app.gl.input.IntValue
import app.gl.input.MatrixValue
import app.gl.input.RangedShaderUniform
import app.gl.input.RemapRange
import app.gl.input.ShaderUniform

class SkyGraphCommand(
    private val capability: RenderCapability
) : Command(capability) {

    override suspend fun execute() {
        // Without a base texture nothing is built, and the capability's graph and inputs keep
        // their previous values.
        if (capability.baseTexture == null) return

        // All calls inside apply use the builder as their receiver, so the node IDs and
        // connections collect in this one builder.
        GraphBuilder().apply {
            val context = capability.context
            // This pass-through vertex shader is shared by every filter except the transform. It
            // forwards positions unchanged and passes texture coordinates on to the fragment
            // shader.
            val vertexShader =
                "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            "

            // Add resources
            capability.baseTexture!!.addTextureTo("rsc_base_resource_node").also {
                // Each resource node ID is kept on the capability as a UInt. This lets later
                // commands, such as the lookup swap, find the vertex; the wiring below converts it
                // back with toInt.
                capability.baseNodeId = it.toUInt()
            }

            capability.vibranceTexture!!.addTextureTo("rsc_vibrance_resource_node").also {
                capability.vibranceNodeId = it.toUInt()
            }

            capability.lookupTexture!!.addTextureTo("rsc_lookup_filter_node").also {
                capability.lookupNodeId = it.toUInt()
            }

            capability.skyTexture!!.addTextureTo("rsc_sky_node").also {
                capability.skyNodeId = it.toUInt()
            }

            capability.skyBlurTexture!!.addTextureTo("rsc_sky_blur_texture_node").also {
                capability.skyBlurNodeId = it.toUInt()
            }

            capability.skyMaskTexture!!.addTextureTo("rsc_sky_mask_resource_node").also {
                capability.skyMaskNodeId = it.toUInt()
            }

            // Segment input
            val normalVec = ShaderCatalog.uniformList().apply {
                // Both defaults are on a 0..100 scale with a 0..1 RemapRange. SkyOpacityCommand
                // later writes this opacity with the same integer it sends to the mask blend.
                add(RangedShaderUniform("vibrance", FloatValue(40f), RemapRange(0f, 1f)))
                add(RangedShaderUniform("opacity", FloatValue(100f), RemapRange(0f, 1f)))
            }
            val normalBlend =
                GlFilterData(vertexShader, context.readTextFile(R.raw.segment_blend_frag), normalVec)
            capability.segmentBlendInput = GLInputManager(normalBlend)
            // Every addFilterTo call here passes false except the one for the details node.
            val normalFilter = capability.segmentBlendInput!!.addFilterTo(
                "cmp_base_segment_blend_node", false
            )

            // Base lookup
            capability.baseLookupInput = GLInputManager(ShaderCatalog.lookupFilterData(context))
            val lookupBase = capability.baseLookupInput!!.addFilterTo(
                "cmp_base_lookup_filter_node", false
            )

            // Blend base texture
            val blendBaseTextureInput = GLInputManager(
                GlFilterData(
                    vertexShader,
                    context.readTextFile(R.raw.normal_blend_frag),
                    ShaderCatalog.uniformList()
                )
            )
            // This is the final node: slot 0 receives the looked-up base and slot 1 receives the
            // masked sky layer.
            val blendBaseTexture =
                blendBaseTextureInput.addFilterTo("cmp_sky_blend_with_base_node", false)

            // Sky layer input
            val skyUniforms = ShaderCatalog.uniformList().apply {
                // SkyShiftCommand writes its raw integer into shift. SkyHeightCommand writes an
                // already remapped value into height, so height is a plain uniform.
                add(RangedShaderUniform("shift", FloatValue(0.5f), RemapRange(0f, 1f)))
                add(ShaderUniform("height", FloatValue(0f)))
                add(RangedShaderUniform("bufferPercent", FloatValue(100f), RemapRange(0f, 40f)))
                add(ShaderUniform("is3D", IntValue(0)))
            }

            val skyShader = context.readTextFile(R.raw.sky_frag)
            // Stored so that SkyShiftCommand and SkyHeightCommand can write shift and height after
            // the build.
            capability.skyFilterInput =
                GLInputManager(GlFilterData(vertexShader, skyShader, skyUniforms))
            val skyFilter = capability.skyFilterInput!!.addFilterTo(
                "cmp_sky_filter_node", false
            )

            capability.skyLookupInput = GLInputManager(ShaderCatalog.lookupFilterData(context))
            val processedLookupLay =
                capability.skyLookupInput!!.addFilterTo("cmp_sky_lookup_node", false)

            // Details
            val uniforms = ShaderCatalog.uniformList()
            // SkyClarityCommand writes values between 0 and 100 into both of these uniforms.
            uniforms.add(RangedShaderUniform("clarity", FloatValue(0f), RemapRange(0f, 40f)))
            uniforms.add(RangedShaderUniform("denoising", FloatValue(0f), RemapRange(0f, 200f)))
            val shader = context.readTextFile(R.raw.details_frag)
            val data = GlFilterData(vertexShader, shader, uniforms)
            capability.detailsInput = GLInputManager(data)
            val detailsLay = capability.detailsInput!!.addFilterTo("cmo_sky_details_node", true)

            // Transform
            val attributes = ShaderCatalog.newAttributeList()
            // The transform vertex shader multiplies positions by mvpMatrix and
            // orthographicMatrix, while its fragment shader only samples the first texture. The
            // gesture at the end is created from this input manager.
            capability.transformInput = GLInputManager(
                GlFilterData(
                    "\n            uniform mat4 mvpMatrix;\n            uniform mat4 orthographicMatrix;\n            \n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = mvpMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                    "\n            varying highp vec2 textureCoordinate;\n            uniform sampler2D inputImageTexture;\n            uniform sampler2D inputImageTexture2;\n            \n            void main()\n            {\n                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n            } \n            ",
                    attributes
                )
            )

            // Aspect corrected transform node, registered directly in the builder
            val sourceSize = capability.sourceSize!!
            // Every texture and size read with !! must already be set. A null one throws
            // NullPointerException partway through, before capability.graph is assigned.
            val canvasSize = capability.canvasSize!!
            // This node bypasses addFilterTo. The pre-increment takes the new ID, and transformLay
            // reads lastVertexId back after the node is stored, so both name the same vertex.
            val transformId = (++lastVertexId).toUInt()
            val aspectFilter = AspectCorrectionFilter(
                sourceSize, capability.transformInput!!, ScaleType.CENTER_CROP, true
            )
            aspectFilter.skipPosition = true
            aspectFilter.surfaceSize = canvasSize
            // The coordinates fit the source image into the canvas with CENTER_CROP. They fill the
            // position buffer and, when the orthographic matrix is applied, they also shape that
            // matrix.
            val coordinates = CanvasGeometry.positionCoordinates(
                canvasSize, aspectFilter.imageSize, aspectFilter.scaleType
            )
            if (aspectFilter.applyOrthographic) {
                val matrix = CanvasGeometry.orthographicMatrix(canvasSize, coordinates)
                aspectFilter.inputManager.updateAttribute("orthographicMatrix", MatrixValue(matrix))
            }
            (aspectFilter.aspectCorrectionBuffer.put(coordinates) as Buffer).position(0)
            aspectFilter.inputManager.updateAttribute(
                "position", FloatBufferValue(aspectFilter.aspectCorrectionBuffer)
            )
            vertices[transformId] = ComputeNode(aspectFilter, "cmp_sky_transform_node")
            val transformLay = lastVertexId

            // Mask input
            val skyMaskUniforms = ShaderCatalog.uniformList().apply {
                add(RangedShaderUniform("opacity", FloatValue(100f), RemapRange(0f, 1f)))
                // Drawing starts at 0, and SkyDrawingCommand sets it to 1 while painting is
                // active.
                add(ShaderUniform("drawing", IntValue(0)))
            }
            val blendShader = context.readTextFile(R.raw.sky_blend_shader)
            capability.skyMaskInput =
                GLInputManager(GlFilterData(vertexShader, blendShader, skyMaskUniforms))
            val skyMaskBlend =
                capability.skyMaskInput!!.addFilterTo("cmp_sky_mask_node", false)

            // Build graph
            capability.baseNodeId!!.toInt().connectTo(normalFilter, 0)
            capability.vibranceNodeId!!.toInt().connectTo(normalFilter, 1)

            capability.lookupNodeId!!.toInt().connectTo(lookupBase, 1)
            normalFilter.connectTo(lookupBase, 0)

            // The sky chain runs in this order: sky texture, details, sky filter, lookup,
            // transform, then mask blend, which takes the sky blur on slot 1 and the mask on slot
            // 2.
            capability.skyNodeId!!.toInt().connectTo(detailsLay, 0)
            capability.lookupNodeId!!.toInt().connectTo(processedLookupLay, 1)

            capability.skyBlurNodeId!!.toInt().connectTo(skyMaskBlend, 1)
            capability.skyMaskNodeId!!.toInt().connectTo(skyMaskBlend, 2)

            detailsLay.connectTo(skyFilter, 0)
            skyFilter.connectTo(processedLookupLay, 0)
            processedLookupLay.connectTo(transformLay, 0)
            transformLay.connectTo(skyMaskBlend, 0)

            // Connect both the base & sky layers
            lookupBase.connectTo(blendBaseTexture, 0)
            skyMaskBlend.connectTo(blendBaseTexture, 1)

            // Create a graph
            capability.graph = build(capability.canvasSize!!)

            // Connect input & graph to source
            capability.effectSource.attach(capability.graph!!, capability.canvasSize!!)

            // Initialize the gesture listener
            capability.transformGesture = capability.transformInput!!.createTransformGesture()
        }
    }
}
