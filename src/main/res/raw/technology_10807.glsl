precision mediump float;
uniform vec2 iResolution;
uniform float iTime;
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    gl_FragColor = vec4(mix(vec3(0.52, 0.09, 0.90), vec3(1.0), uv.x), 1.0);
}
