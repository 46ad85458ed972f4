// The photo (slot 0) takes on the light of the new sky: it is tinted by the sky's colours, which
// slot 1 holds as a few pixels. vibrance and opacity run 0..1.
precision highp float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform float vibrance;
uniform float opacity;

void main()
{
    vec4 base = texture2D(inputImageTexture, textureCoordinate);
    vec3 skyColor = texture2D(inputImageTexture2, vec2(textureCoordinate.x, 0.5)).rgb;
    vec3 tinted = clamp(base.rgb * mix(vec3(1.0), skyColor * 2.0, vibrance * 0.5), 0.0, 1.0);
    gl_FragColor = vec4(mix(base.rgb, tinted, opacity), base.a);
}
